/*
 * Stores a product id, distance and optional configuration id under a uuid.
 */
package lighting.model

data class Preset(
    val uuid: String,
    val productId: Int,
    val configurationId: Int?,
    val distance: Double,
)
