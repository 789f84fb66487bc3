/*
 * Shows exposure values that an ExposurePresenter computes. bind stores a fixture and setup and
 * asks the presenter to compute; the presenter answers through showAperture, showShutterSpeed or
 * showError. The lateinit presenter and both text views must be assigned before any of these
 * calls. attach registers this view and recomputes from the last bound pair, and detach resets the
 * presenter.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.photo.presenter.ExposurePresenter
import app.zalbevia.ProjectRepository
import lighting.model.ConfigurableFixture
import lighting.model.LightSetup
import java.text.NumberFormat
import java.util.Locale

abstract class ExposureView : LinearLayout, ExposurePresenter.ExposureView {

    /**
     * Kept so that attach can recompute; attach does nothing with them unless both are non-null.
     */
    private var light: ConfigurableFixture? = null
    private var setup: LightSetup? = null

    lateinit var presenter: ExposurePresenter
    lateinit var exposureTime: TextView
    lateinit var lensAperture: TextView

    @JvmOverloads
    constructor(context: Context?, set: AttributeSet? = null) :  super(context, set) {

    }

    override fun showAperture(aperture: Double) {
        // Two decimals in the default locale, so 2.8 shows as "2.80".
        lensAperture.text = String.format(Locale.getDefault(), "%.2f", aperture)
    }

    override fun showShutterSpeed(speed: Double) {
        val format = NumberFormat.getNumberInstance(Locale.getDefault())
        format.maximumFractionDigits = 4
        // speed is in seconds and %.0f rounds the reciprocal, so 0.004 shows as "1/250 s (0.004
        // s)".
        exposureTime.text =
            String.format(Locale.getDefault(), "1/%.0f s (%s s)", 1 / speed, format.format(speed))
    }

    open fun attach() {
        presenter.setView(this)
        light?.let { l -> setup?.let { s ->
            presenter.computeLuminance(l, s)
        }}
    }

    fun detach() {
        presenter.reset()
    }

    fun bind(light: ConfigurableFixture, setup: LightSetup) {
        this.light = light
        this.setup = setup
        presenter.computeLuminance(light, setup)
    }

    override fun showError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Creates the presenter with the stored camera setup loaded; view may be null and is set
         * later by attach.
         */
        @JvmStatic
        fun create(context: Context, view: ExposurePresenter.ExposureView?): ExposurePresenter {
            val presenter = ExposurePresenter()
            // The repository is set before reload, since reload loads the stored camera setup.
            presenter.repository = ProjectRepository.getInstance(context)
            presenter.reload()
            view?.let { presenter.setView(it) }
            return presenter
        }
    }

}
