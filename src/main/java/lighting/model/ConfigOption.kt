package lighting.model

/**
 * This is not a data class, so two options with equal fields are still not equal.
 */
class ConfigOption(
    private val position: Int,
    private val group: Int,
    val count: Int,
    val lowerLimit: Int?,
    val upperLimit: Int?,
    val factor: Int,
    val label: String?
)
