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
    private fun applyUnits(imperial: Boolean, distance: Double) {
        view?.showUnits(imperial)
        // Converts to the new unit: meters to feet for imperial, e.g. 10 m shows 32.81 ft; feet to
        // meters otherwise.
        view?.showDistance(if (imperial) distance * 3.280839895013123 else distance / 3.280839895013123)
    }

    /**
     * Previous results are cleared both when a calculation starts and when it stops; values arrive
     * through onResultsComputed.
     */
    override fun onStart() {
        view?.clearResults()
        view?.showCalculating()
    }

    override fun onStop() {
        view?.clearResults()
        view?.showDone()
    }

    override fun onResultsComputed(mean: Double, center: Double, max: Double, min: Double, cv: Double) {
        view?.showIlluminance(mean, center, max, min, cv)
    }

    fun onLengthChanged(distance: Double) {
        if (repository.isImperial) {
            applyUnits(true, distance)
        }
    }

    fun onBallastSelected(ballast: Ballast) {
        val range = cclCalculator.wattageRange(ballast)
        // first is passed as the minimum and second as the maximum wattage.
        view?.showWattageRange(range.first, range.second)
    }

    fun setFeet(imperial: Boolean, distance: Double) {
        // No-op when the unit system is unchanged, so the distance is not converted twice.
        if (repository.isImperial != imperial) {
            repository.isImperial = imperial
            applyUnits(imperial, distance)
        }
    }

    fun calculate(
        ballast: Ballast,
        wattage: Wattage,
        length: Double,
        widthOrDistance: Double,
        standard: Boolean
    ) {
        cclCalculator.calculate(
            ballast = ballast,
            wattage = wattage,
            length = length,
            widthOrDistance = if (repository.isImperial) widthOrDistance / 3.280839895013123 else widthOrDistance,
            standard = standard,
            resultListener = this
        )
    }

    fun setView(view: BallastView?) {
        this.view = view
    }

    interface BallastView : ErrorSink {
        fun clearResults()

        fun showCalculating()

        fun showDone()

        fun showWattageRange(min: Wattage, max: Wattage)

        fun showDistance(distance: Double)

        fun showUnits(imperial: Boolean)

        fun showIlluminance(mean: Double, center: Double, max: Double, min: Double, cv: Double)
    }
}
