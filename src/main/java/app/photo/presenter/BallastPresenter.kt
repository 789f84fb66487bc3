/*
 * Drives a ballast calculator screen. It passes the view's inputs to CclCalculator and implements
 * that calculator's result callbacks, forwarding each one to the attached view. The calculator
 * always receives cable length in meters, while the view shows feet whenever the repository's
 * imperial flag is set. cclCalculator and repository must be set before any method that uses them,
 * and a null view turns every display call into a no-op.
 */
package app.photo.presenter

import app.zalbevia.ProjectRepository
import app.model2.Ballast
import app.model2.Wattage
import calculator.CclCalculator
import app.ui.ErrorSink

open class BallastPresenter : CclCalculator.ResultListener {
    private var view: BallastView? = null

    lateinit var cclCalculator: CclCalculator
    lateinit var repository: ProjectRepository

    // 3.280839895013123 is the number of feet in a meter
    private fun applyUnits(imperial: Boolean, cableLength: Double) {
        view?.showUnits(imperial)
        // Switching to imperial multiplies, so 10 m shows as 32.81 ft; switching back divides, so
        // 32.81 ft shows as 10 m.
        view?.showCableLength(if (imperial) cableLength * 3.280839895013123 else cableLength / 3.280839895013123)
    }

    /**
     * Either warning turns CCL off; values arrive through onResultsComputed.
     */
    override fun onCableTooLong() {
        view?.disableCcl()
        view?.showCableTooLong()
    }

    override fun onCurrentTooHigh() {
        view?.disableCcl()
        view?.showCurrentTooHigh()
    }

    override fun onResultsComputed(mainsPower: Double, mainsCurrent: Double, ballastOutput: Double, cableLoss: Double, lampPower: Double) {
        view?.showResults(mainsPower, mainsCurrent, ballastOutput, cableLoss, lampPower)
    }

    fun onCableLengthChanged(cableLength: Double) {
        if (repository.isImperial) {
            applyUnits(true, cableLength)
        }
    }

    fun onBallastSelected(ballast: Ballast) {
        // The pair's first element is passed as the minimum wattage and its second as the maximum.
        val range = cclCalculator.wattageRange(ballast)
        view?.showWattageRange(range.first, range.second)
    }

    fun setImperial(imperial: Boolean, cableLength: Double) {
        // Converts only on a real change, so repeated calls with the same flag don't rescale the
        // shown length again.
        if (repository.isImperial != imperial) {
            repository.isImperial = imperial
            applyUnits(imperial, cableLength)
        }
    }

    fun calculate(
        ballast: Ballast,
        wattage: Wattage,
        mainsVoltage: Double,
        cableLength: Double,
        withCcl: Boolean
    ) {
        cclCalculator.calculate(
            ballast = ballast,
            wattage = wattage,
            mainsVoltage = mainsVoltage,
            cableLength = if (repository.isImperial) cableLength / 3.280839895013123 else cableLength,
            withCcl = withCcl,
            resultListener = this
        )
    }

    fun setView(view: BallastView?) {
        this.view = view
    }

    interface BallastView : ErrorSink {
        fun disableCcl()

        fun showCableTooLong()

        fun showCurrentTooHigh()

        fun showWattageRange(min: Wattage, max: Wattage)

        fun showCableLength(cableLength: Double)

        fun showUnits(imperial: Boolean)

        fun showResults(mainsPower: Double, mainsCurrent: Double, ballastOutput: Double, cableLoss: Double, lampPower: Double)
    }
}
