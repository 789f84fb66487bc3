package lighting.model

import lighting.model.Fixture.TechnicalSpec
import java.util.Locale

/**
 * Represents a configurable fixture with various properties such as dimensions, weight, bulbs, and configurations.
 *
 * @property id The unique identifier of the fixture.
 * @property name The name of the fixture.
 * @property imageFileName The filename of the image representing the fixture.
 * @property technicalSpecification The technical specifications of the fixture, including dimensions and weight.
 * @property minDistance The shortest distance offered for the fixture.
 * @property maxDistance The longest distance offered for the fixture.
 * @property referenceDistance The distance at which the configurations' emax is given.
 * @property bulb The bulb used in the fixture.
 * @property defaultConfigurationId The id of the configuration shown when none is saved.
 * @property configurations The list of possible lamp configurations for the fixture.
 */
class ConfigurableFixture(
    id: Int,
    name: String,
    imageFileName: String,
    technicalSpecification: TechnicalSpec,
    val minDistance: Double,
    val maxDistance: Double,
    val referenceDistance: Double,
    val bulb: Bulb,
    val defaultConfigurationId: Int,
    val configurations: List<LampConfiguration>,
) : Fixture(id, name, imageFileName, technicalSpecification) {

    /**
     * Represents the technical specifications of a configurable fixture.
     * This class contains additional properties specific to configurable fixtures like color temperature and mounting options.
     *
     * @property colorTemperature The color temperature of the fixture.
     * @property cri the CRI of the fixture.
     * @property protectionRating The protection rating of the fixture.
     * @property powerDraw The power draw of the fixture.
     * @property lampHolder The lamp holder type of the fixture.
     * @property mounting The mounting type of the fixture.
     * @property reflector The reflector type of the fixture.
     * @property lens The lens type of the fixture.
     * @property options The list of configurable options for the fixture.
     * @property barnDoorSize The size of the barn door.
     */
    class ConfigurableSpec(
        dimming: String,
        dimensions: String,
        weight: Double,
        val colorTemperature: String,
        val cri: String,
        val protectionRating: String,
        val powerDraw: String,
        val lampHolder: String,
        val mounting: String,
        val reflector: String,
        val lens: String,
        val options: List<ConfigOption>?,
        private val scrimSize: String,
        private val barnDoorSize: String
    ) : TechnicalSpec(dimming, dimensions, weight) {

        /**
         * Formats the barn door size based on the unit system and user preferences.
         * @param imperial True if imperial units should be used, false for metric units.
         * @param imperialUnit The unit to use for imperial measurements.
         * @param metricUnit The unit to use for metric measurements.
         * @return A formatted string representing the barn door size.
         */
        fun formatBarnDoorSize(imperial: Boolean, imperialUnit: String, metricUnit: String) =
            formatValue(barnDoorSize, imperial, imperialUnit, metricUnit)

        /**
         * Formats the scrim size based on the unit system and user preferences.
         * @param imperial True if imperial units should be used, false for metric units.
         * @param imperialUnit The unit to use for imperial measurements.
         * @param metricUnit The unit to use for metric measurements.
         * @return A formatted string representing the scrim size.
         */
        fun formatScrimSize(imperial: Boolean, imperialUnit: String, metricUnit: String) =
            formatValue(scrimSize, imperial, imperialUnit, metricUnit)

        /**
         * Formats a value based on the unit system and user preferences.
         * @param value The value to format.
         * @param imperial True if imperial units should be used, false for metric units.
         * @param imperialUnit The unit to use for imperial measurements.
         * @param metricUnit The unit to use for metric measurements.
         * @return A formatted string representing the value.
         */
        private fun formatValue(value: String?, imperial: Boolean, imperialUnit: String, metricUnit: String): String? {
            // Sanity check
            if (value == null || value.toDoubleOrNull() == null)
                // A null value stays null, and non-numeric text such as "N/A" is returned
                // unchanged, without a unit.
                return value

            // Unlike formatDimensions, the value is a single number with no "x" splitting, so
            // "250x300" counts as non-numeric and is returned as it stands.
            var valueInMetric = value.toDouble()
            // Metric values are rounded to whole numbers, so "250.6" becomes "251". Imperial
            // values keep one decimal place.
            val format = "%." + (if (imperial) "1" else "0") + "f"
            if (imperial) {
                // This uses the same 1/25.4 factor as formatDimensions, so the value is read as
                // millimetres. For example, "250" becomes "9.8" in imperial.
                valueInMetric *= 0.0393700787402
            }

            // The output uses the device locale for the decimal separator, and the unit is
            // separated from the number by one space.
            return String.format(Locale.getDefault(), format, valueInMetric) + " " + if (imperial) imperialUnit else metricUnit
        }

    }

    /**
     * Returns the list of accessories for the fixture.
     */
    val accessories get() = configurations.mapNotNull { it.accessory }.distinct()

    /**
     * Returns the list of CCTs for the fixture.
     */
    val ccts get() = configurations.mapNotNull { it.cct }.distinct()

    /**
     * Returns the list of beam types for the fixture.
     */
    val beams get() = configurations.mapNotNull { it.beam }.distinct()

    /**
     * Returns the list of lamps for the fixture.
     */
    val lamps get() = configurations.mapNotNull { it.lamp }.distinct()

    /**
     * Returns the list of lenses for the fixture.
     */
    val lenses get() = configurations.mapNotNull { it.lens }.distinct()

    /**
     * Returns the list of reflectors for the fixture.
     */
    val reflectors get() = configurations.mapNotNull { it.reflector }.distinct()

    /**
     * Returns the list of remote phosphor panels for the fixture.
     */
    val panels get() = configurations.mapNotNull { it.panel }.distinct()

}
