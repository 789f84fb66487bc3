package calculator

import app.model2.Ballast
import app.model2.Wattage

/**
 * Power balance of a ballast feeding a lamp head through a head cable, with or without cable loss
 * compensation (CCL: the ballast raises its output by the cable loss, so the lamp keeps its
 * nominal power).
 *
 * Formulas:
 * - conductor resistance, Pouillet's law: R = rho * l / A, here over both conductors (l = 2 * cable length);
 * - cable loss, Joule's first law: P = I^2 * R;
 * - lamp current from the lamp's power and operating voltage: I = P / U;
 * - mains power from ballast output and efficiency: P_in = P_out / eta; mains current I = P_in / U.
 */
class CclCalculator {

    interface ResultListener {
        /** The cable is too long for the ballast to make up its loss. */
        fun onCableTooLong()

        /** The mains current exceeds what one supply circuit carries. */
        fun onCurrentTooHigh()

        /** Powers in W, the mains current in A; lampPower is the power reaching the lamp. */
        fun onResultsComputed(mainsPower: Double, mainsCurrent: Double, ballastOutput: Double, cableLoss: Double, lampPower: Double)
    }

    /**
     * The two lamp wattages a ballast drives, read from its label: "EB 575/800" gives 575 W and
     * 800 W; numbers below KILOWATT_LIMIT are kilowatts ("EB 6/9" gives 6000 W and 9000 W).
     */
    fun wattageRange(ballast: Ballast): Pair<Wattage, Wattage> {
        val watts = ballast.label.split(" ")
            .first { it.contains(RANGE_SEPARATOR) }
            .split(RANGE_SEPARATOR)
            .map { it.toInt() }
            .map { if (it < KILOWATT_LIMIT) it * KILO else it }
        return Pair(wattage(watts[0]), wattage(watts[1]))
    }

    private fun wattage(watts: Int): Wattage = Wattage.values().first { it.watts == watts }

    /**
     * @param mainsVoltage mains voltage (V)
     * @param cableLength head cable length (m)
     * @param withCcl true with cable loss compensation (CCL)
     */
    fun calculate(
        ballast: Ballast,
        wattage: Wattage,
        mainsVoltage: Double,
        cableLength: Double,
        withCcl: Boolean,
        resultListener: ResultListener
    ) {
        val nominal = wattage.watts.toDouble()
        val lampCurrent = nominal / LAMP_OPERATING_VOLTAGE
        // the head cable's cross-section is sized to the lamp current
        val crossSection = lampCurrent / HEAD_CABLE_CURRENT_DENSITY
        val resistance = COPPER_RESISTIVITY * 2 * cableLength / crossSection
        val cableLoss = lampCurrent * lampCurrent * resistance

        val ballastOutput = if (withCcl) nominal + cableLoss else nominal
        val lampPower = ballastOutput - cableLoss
        val mainsPower = ballastOutput / BALLAST_EFFICIENCY
        val mainsCurrent = mainsPower / mainsVoltage

        if (withCcl && cableLoss > nominal * MAX_COMPENSATION) {
            resultListener.onCableTooLong()
            return
        }
        if (withCcl && mainsCurrent > MAX_MAINS_CURRENT) {
            resultListener.onCurrentTooHigh()
            return
        }
        resultListener.onResultsComputed(mainsPower, mainsCurrent, ballastOutput, cableLoss, lampPower)
    }

    companion object {
        private const val RANGE_SEPARATOR = "/"
        private const val KILO = 1000
        private const val KILOWATT_LIMIT = 100

        /** Copper at 20 °C, Ω·mm²/m: the International Annealed Copper Standard (IEC 60028), 1/58. */
        private const val COPPER_RESISTIVITY = 0.017241

        /** Assumed lamp operating (arc) voltage, V. */
        private const val LAMP_OPERATING_VOLTAGE = 100.0

        /** Assumed current density the head cable is sized for, A/mm². */
        private const val HEAD_CABLE_CURRENT_DENSITY = 4.0

        /** Assumed ballast efficiency (output / input power). */
        private const val BALLAST_EFFICIENCY = 0.9

        /** Largest cable loss the ballast makes up with CCL, as a share of the lamp's nominal power. */
        private const val MAX_COMPENSATION = 0.1

        /** Largest mains current, A: a 16 A supply circuit. */
        private const val MAX_MAINS_CURRENT = 16.0
    }
}
