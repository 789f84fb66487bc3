/*
 * Turns a lux slider position and a typed DMX value into display values and channel or address
 * numbers through DmxConverter. It remembers the last slider value and the last resolution, so a
 * resolution change first redraws the slider result and then converts the DMX input. converter
 * must be set before either handler runs.
 */
package app.photo.presenter

import app.model2.Resolution
import kotlin.math.roundToInt
import calculator.DmxConverter
import app.ui.ErrorSink

open class DmxPresenter {
    private var view: DmxView? = null
    /**
     * Starts as the first constant, EightBit, until onDmxChanged supplies a resolution.
     */
    private var resolution = Resolution.values()[0]
    /**
     * The slider's last position, shown again by onDmxChanged at the resolution it supplies.
     */
    private var lux = 0.0

    lateinit var converter: DmxConverter

    fun onLuxChanged(lux: Double) {
        this.lux = lux
        // The view gets this value rounded, but toDmxAddress receives it unrounded.
        val value = converter.luxToValue(lux, resolution)
        view?.showValue(value.roundToInt())
        val channels = converter.toDmxAddress(value, resolution)
        view?.showChannels(channels)
    }

    fun onDmxChanged(dmxSubSeries: String, resolution: Resolution, dmx: Double) {
        this.resolution = resolution
        // Redraws the slider output at the new resolution first, so both parts of the screen use
        // the same resolution.
        onLuxChanged(lux)
        try {
            val value = converter.toValue(dmxSubSeries, resolution, dmx)
            view?.showDmxValue(value.roundToInt())
            val address = converter.toDmxAddress(value, resolution)
            view?.showDmxAddress(address)
        } catch (e: IllegalArgumentException) {
            view?.showError()
        }
    }

    fun attach(view: DmxView) {
        this.view = view
        // The slider runs from -1 to 1 and starts at 0, which matches the initial lux of 0.0.
        view.setRange(-1.0, 1.0, 0.0)
    }

    interface DmxView: ErrorSink {
        fun setRange(min: Double, max: Double, value: Double)

        fun showChannels(channels: Int)

        fun showValue(value: Int)

        fun showDmxValue(value: Int)

        fun showDmxAddress(value: Int)

        fun showError()
    }
}
