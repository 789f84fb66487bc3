package lighting.model

import app.model2.BeamType

/**
 * Represents a configuration option for a lamp.
 *
 * @property id The unique identifier of the configuration.
 * @property productId The unique identifier of the product associated with the configuration.
 * @property beam The beam type of the configuration.
 * @property lamp The lamp of the configuration.
 * @property lens The lens of the configuration.
 * @property reflector The reflector of the configuration.
 * @property cct The CCT of the configuration.
 * @property accessory The accessory of the configuration, as "type;brand".
 * @property panel The remote phosphor panel of the configuration.
 * @property beamAngle1 The first beam angle of the configuration, in degrees.
 * @property beamAngle2 The second beam angle of the configuration, in degrees.
 * @property emax The illuminance at the light's reference distance.
 * @property sortName The name used to order configurations.
 * @property extraWeight The weight the configuration adds to the fixture.
 */
class LampConfiguration(
    val id: Int,
    private val productId: Int,
    val beam: BeamType?,
    val lamp: String?,
    val lens: String?,
    val reflector: String?,
    val cct: String?,
    val accessory: String?,
    val panel: String?,
    val beamAngle1: Double,
    val beamAngle2: Double,
    val emax: Double,
    private val sortName: String,
    val extraWeight: Double?,
) : Comparable<LampConfiguration> {

    /**
     * Ordering uses sortName only, by String.compareTo, which is case-sensitive and
     * character-wise. This puts "Z" before "a" and "10" before "9". Two configurations with the
     * same sortName compare as 0 even though equals uses identity, so a sorted set keeps only one
     * of them.
     */
    override fun compareTo(other: LampConfiguration) = sortName.compareTo(other.sortName)

}
