package lighting.model

import java.util.Locale

/**
 * Represents a fixture with technical specifications.
 * This abstract class is used to define the structure for specific fixtures that inherit from it.
 *
 * @property id The unique identifier of the fixture.
 * @property name The name of the fixture.
 * @property imageFileName The filename of the image representing the fixture.
 * @property technicalSpecification The technical specification of the fixture.
 */
abstract class Fixture(
    val id: Int,
    val name: String,
    val imageFileName: String,
    val technicalSpecification: TechnicalSpec
) {

    /**
     * Represents the technical specification of a fixture.
     * This abstract class is used to define the structure for specific fixture specifications that inherit from it.
     *
     * @property dimming The dimming specification.
     * @property dimensions The dimensions of the fixture, separated by "x".
     * @property weight The weight of the fixture in kilograms.
     */
    abstract class TechnicalSpec(
        val dimming: String,
        private val dimensions: String,
        private val weight: Double
    ) {

        /**
         * Formats the fixture dimensions based on the unit system and user preferences.
         * @param imperial True if imperial units should be used, false for metric units.
         * @param imperialUnit The unit to use for imperial measurements.
         * @param metricUnit The unit to use for metric measurements.
         * @return A formatted string representing the fixture dimensions.
         */
        fun formatDimensions(imperial: Boolean, imperialUnit: String, metricUnit: String?): String {
            // The string is split on lowercase "x" only, so "300x200" gives two parts, while
            // "300X200" stays one part and fails the numeric check below.
            val dimensionsList = dimensions.split("x")

            // Sanity check
            if (dimensionsList.any { s -> s.toDoubleOrNull() == null })
                // If any part is not a number, including the single empty part from an empty
                // string, the raw text is returned unchanged and no unit is appended.
                return dimensions

            return dimensionsList.joinToString(" x ") { dimensionString ->
                var valueInMetric = dimensionString.toDouble()
                // Metric values are shown as whole numbers and imperial values with one decimal
                // place.
                val format = "%." + (if (imperial) "1" else "0") + "f"
                if (imperial) {
                    // This factor is 1/25.4, so stored values are treated as millimetres. For
                    // example, "300x200" becomes "11.8 x 7.9" followed by imperialUnit.
                    valueInMetric *= 0.0393700787402
                }
                // The decimal separator follows the device locale, so the same value can appear as
                // "11,8" instead of "11.8".
                String.format(Locale.getDefault(), format, valueInMetric)
            } + " " + if (imperial) imperialUnit else metricUnit
        }

        /**
         * Formats the fixture weight based on the unit system and user preferences.
         * @param imperial True if imperial units should be used, false for metric units.
         * @param imperialUnit The unit to use for imperial measurements.
         * @param metricUnit The unit to use for metric measurements.
         * @param extraWeight Additional weight to be added to the fixture weight.
         * @return A formatted string representing the fixture weight.
         */
        fun formatWeight(
            imperial: Boolean,
            imperialUnit: String,
            metricUnit: String?,
            extraWeight: Double = 0.0
        ): String {
            // extraWeight is added before conversion, so both parts are treated as kilograms.
            val overallWeight = weight + extraWeight
            // The factor converts kilograms to pounds. For example, 5.0 plus 0.5 gives 5.5 kg,
            // shown as "12.1" in imperial or "5.5" in metric, always with one decimal place.
            val overallWeightString =
                String.format(
                    Locale.getDefault(),
                    "%.1f",
                    if (imperial) overallWeight * 2.20462262185 else overallWeight
                )

            // Unlike formatDimensions, there is no check or fallback here, so the unit is always
            // appended.
            return "$overallWeightString ${if (imperial) imperialUnit else metricUnit}"
        }

    }

}
