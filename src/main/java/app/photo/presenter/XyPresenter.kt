/*
 * Works out x and y coordinates from a lux value, or takes them as typed, and converts each one to
 * a pixel value at the chosen resolution through XyCalculator. Each handler catches
 * IllegalArgumentException and shows its own failure state on the view instead of throwing.
 * xyCalculator must be set first.
 */
package app.photo.presenter

import app.model2.Resolution
import calculator.XyCalculator
import app.ui.ErrorSink

open class XyPresenter {
    private var view: XyView? = null

    lateinit var xyCalculator: XyCalculator

    fun onXyFromLux(resolution: Resolution, lux: Double) {
        try {
            val x = xyCalculator.xFromLux(lux)
            // y is derived from the x just computed, so these two calls must stay in this order.
            val y = xyCalculator.yFromXAndLux(x, lux)
            val px = xyCalculator.toPixel(x, resolution)
            val py = xyCalculator.toPixel(y, resolution)
            view?.showXy(x, y, px, py)
        } catch (e: IllegalArgumentException) {
            // A failure in any of the four calls shows invalid input, and no partial result
            // reaches the view.
            view?.showInvalidInput()
        }
    }

    fun onXyFromCoords(resolution: Resolution, x: Double, y: Double) {
        try {
            val px = xyCalculator.toPixel(x, resolution)
            val py = xyCalculator.toPixel(y, resolution)
            view?.showPixels(px, py)
        } catch (e: IllegalArgumentException) {
            // If either coordinate fails to convert, no pixels are shown.
            view?.showNoResult()
        }
    }

    fun setView(view: XyView?) {
        this.view = view
    }

    interface XyView: ErrorSink {
        fun showInvalidInput()

        fun showXy(x: Double, y: Double, px: Int, py: Int)

        fun showPixels(px: Int, py: Int)

        fun showNoResult()
    }
}
