package lighting.model

/**
 * Represents a bulb used in lighting configurations.
 *
 * @property type The type of the bulb
 * @property type240 The type of the bulb for 240V supply
 * @property wattage The wattage of the bulb
 * @property voltage The voltage rating of the bulb
 * @property baseType The base type of the bulb
 * @property lifetime The expected lifetime of the bulb
 * @property image The image of the bulb
 * @property link The link to the bulb's specifications
 */
data class Bulb(
    val type: String,
    val type240: String,
    val wattage: Int,
    val voltage: String,
    val baseType: String,
    val lifetime: Int,
    val image: String?,
    private val link: String?,
)
