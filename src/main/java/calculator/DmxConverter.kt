package calculator

import app.model2.Resolution
import app.zalbevia.LightDatabase
import kotlin.math.roundToInt

/**
 * Turns a colour temperature or a green-magenta position into a DMX value and its percentage.
 *
 * Source of the formulas: DMX512 (ANSI E1.11) carries one 8-bit value per slot, 0 to 255; a
 * 16-bit parameter uses two slots (coarse and fine), 0 to 65535. Fixture DMX charts give CCT and
 * green-magenta channels as linear over their range: the lowest CCT of the range is 0 and the
 * highest is full scale; green-magenta -1 is 0, neutral (0) is half scale and +1 is full scale.
 */
class DmxConverter(private val db: LightDatabase) {

    /**
     * CCT in kelvin to the DMX value. Outside the sub-series' CCT range it throws
     * IllegalArgumentException.
     */
    fun toValue(subSeries: String, resolution: Resolution, cct: Double): Double {
        val range = db.getCctRange(subSeries)
        require(cct >= range.first && cct <= range.last) { "CCT $cct K is outside $range" }
        return (cct - range.first) / (range.last - range.first) * fullScale(resolution)
    }

    /**
     * A DMX value as a whole percentage of full scale.
     */
    fun toDmxAddress(value: Double, resolution: Resolution): Int =
        (value / fullScale(resolution) * PERCENT).roundToInt()

    /**
     * Green-magenta slider position (-1 to 1) to the DMX value.
     */
    fun luxToValue(position: Double, resolution: Resolution): Double =
        (position - GREEN_MAGENTA_MIN) / (GREEN_MAGENTA_MAX - GREEN_MAGENTA_MIN) * fullScale(resolution)

    private fun fullScale(resolution: Resolution): Int = when (resolution) {
        Resolution.EightBit -> EIGHT_BIT_FULL_SCALE
        Resolution.SixteenBit -> SIXTEEN_BIT_FULL_SCALE
    }

    companion object {
        /** Highest value of one DMX512 slot (8 bit). */
        const val EIGHT_BIT_FULL_SCALE = 255
        /** Highest value of two DMX512 slots used as one 16-bit parameter. */
        const val SIXTEEN_BIT_FULL_SCALE = 65535
        const val PERCENT = 100.0
        const val GREEN_MAGENTA_MIN = -1.0
        const val GREEN_MAGENTA_MAX = 1.0
    }
}
