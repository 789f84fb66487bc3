package calculator

import app.model2.Resolution

/**
 * CIE 1931 chromaticity (x, y) of the blackbody (Planckian) locus for a colour temperature, and
 * chromaticity coordinates as DMX values.
 *
 * The locus uses the cubic spline approximation published by Kim, Kang, Shin and others (2002,
 * IEEE Transactions on Consumer Electronics): x is a cubic in 1/T, y a cubic in x, each with
 * its own coefficients per temperature range; it is valid from 1667 K to 25000 K.
 */
class XyCalculator {

    /** x on the blackbody locus for the colour temperature cct (K). */
    fun xFromLux(cct: Double): Double {
        checkRange(cct)
        val c = if (cct <= SPLIT_X) X_LOW else X_HIGH
        val k = KILO_KELVIN / cct
        return c[0] * k * k * k + c[1] * k * k + c[2] * k + c[3]
    }

    /** y on the blackbody locus for its x at the colour temperature cct (K). */
    fun yFromXAndLux(x: Double, cct: Double): Double {
        checkRange(cct)
        val c = when {
            cct <= SPLIT_Y_LOW -> Y_LOW
            cct <= SPLIT_X -> Y_MIDDLE
            else -> Y_HIGH
        }
        return c[0] * x * x * x + c[1] * x * x + c[2] * x + c[3]
    }

    /** A coordinate from 0 to 1 as a DMX value over the full range of the resolution. */
    fun toPixel(value: Double, resolution: Resolution): Int {
        require(value in 0.0..1.0) { "Coordinate $value is outside 0 to 1" }
        val max = when (resolution) {
            Resolution.EightBit -> MAX_8_BIT
            Resolution.SixteenBit -> MAX_16_BIT
        }
        return Math.round(value * max).toInt()
    }

    private fun checkRange(cct: Double) {
        require(cct in MIN_CCT..MAX_CCT) { "Colour temperature $cct K is outside $MIN_CCT to $MAX_CCT K" }
    }

    companion object {
        private const val MIN_CCT = 1667.0
        private const val MAX_CCT = 25000.0
        private const val SPLIT_Y_LOW = 2222.0
        private const val SPLIT_X = 4000.0
        private const val KILO_KELVIN = 1000.0

        private const val MAX_8_BIT = 255.0
        private const val MAX_16_BIT = 65535.0

        // Coefficients of k^3, k^2, k and 1 with k = 1000 K / T (Kim et al. 2002).
        private val X_LOW = doubleArrayOf(-0.2661239, -0.2343589, 0.8776956, 0.179910)
        private val X_HIGH = doubleArrayOf(-3.0258469, 2.1070379, 0.2226347, 0.240390)

        // Coefficients of x^3, x^2, x and 1 (Kim et al. 2002).
        private val Y_LOW = doubleArrayOf(-1.1063814, -1.34811020, 2.18555832, -0.20219683)
        private val Y_MIDDLE = doubleArrayOf(-0.9549476, -1.37418593, 2.09137015, -0.16748867)
        private val Y_HIGH = doubleArrayOf(3.0817580, -5.87338670, 3.75112997, -0.37001483)
    }
}
