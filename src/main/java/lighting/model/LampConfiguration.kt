package lighting.model

import app.model2.BeamType

/**
 * Represents a configuration option for a lamp.
 *
 * @property id The unique identifier of the configuration.
 * @property productId The unique identifier of the product associated with the configuration.
 * @property bulb The bulb of the configuration.
 * @property model The lamp model of the configuration.
 * @property brand The brand of the configuration.
 * @property family The family of the configuration.
 * @property variant The variant of the configuration.
 * @property fileName The name of the file associated with the configuration.
 * @property link The link of the configuration.
 * @property width The width of the lamp configuration.
 * @property height The height of the lamp configuration.
 * @property depth The depth of the lamp configuration.
 * @property sortName The name used to order configurations.
 * @property weightFactor The weight factor of the lamp configuration.
 */
class LampConfiguration(
    val id: Int,
    private val productId: Int,
    val bulb: BeamType?,
    val model: String?,
    val brand: String?,
    val family: String?,
    val variant: String?,
    val fileName: String?,
    val link: String?,
    val width: Double,
    val height: Double,
    val depth: Double,
    private val sortName: String,
    val weightFactor: Double?,
) : Comparable<LampConfiguration> {

    /**
     * Ordering uses sortName only, by String.compareTo, which is case-sensitive and
     * character-wise. This puts "Z" before "a" and "10" before "9". Two configurations with the
     * same sortName compare as 0 even though equals uses identity, so a sorted set keeps only one
     * of them.
     */
    override fun compareTo(other: LampConfiguration) = sortName.compareTo(other.sortName)

}
