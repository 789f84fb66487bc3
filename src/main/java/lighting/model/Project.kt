/*
 * Named project whose preset list can be edited in place or replaced.
 */
package lighting.model

data class Project(
    val name: String,
    var presets: MutableList<Preset>
)
