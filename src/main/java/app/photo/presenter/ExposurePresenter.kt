/*
 * Turns a light's illuminance at a distance and a stored camera setup into an aperture and shutter
 * time for the view. computeLuminance stores the light value, and reload or reset loads the setup
 * from the repository or a default. Each setter changes one setup field, saves the setup and
 * recalculates. The setup must be loaded before any setter or refresh, since reading the
 * uninitialized lateinit field throws.
 */
package app.photo.presenter

import app.zalbevia.ProjectRepository
import app.ui.ErrorSink
import lighting.model.CameraSetup
import lighting.model.ConfigurableFixture
import lighting.model.LightSetup
import java.util.Locale
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.truncate

class ExposurePresenter {

    lateinit var repository: ProjectRepository

    private var view: ExposureView? = null
    /**
     * Stays 0.0 until computeLuminance runs, which makes the computed aperture 0.
     */
    private var luminance: Double = 0.0
    private lateinit var currentSetup: CameraSetup

    interface ExposureView : ErrorSink {
        fun showOptions(isoOptions: List<String>, shutterAngleOptions: List<String>)
        fun showAperture(aperture: Double)
        fun showShutterSpeed(shutterSpeed: Double)
        fun showSummary(iso: String, shutterAngle: String, frameRate: Double, filterFactor: Double)
    }

    fun setView(view: ExposureView) { this.view = view }

    fun loadOptions() {
        val v = view ?: return
        // Options are formatted with the default locale, so digits follow the device settings.
        val isoOptions = CameraSetup.filmExposureIndexOptions.map {
            String.format(Locale.getDefault(), "%d ASA", it)
        }
        val angleOptions = CameraSetup.shutterAngleOptions.map {
            formatDegrees(it)
        }
        v.showOptions(isoOptions, angleOptions)
    }

    private fun formatDegrees(v: Double): String {
        // whole numbers are shown without a decimal place
        return if (truncate(v) == v) {
            String.format(Locale.getDefault(), "%.0f°", v)
        } else {
            String.format(Locale.getDefault(), "%.1f°", v)
        }
    }

    fun computeLuminance(light: ConfigurableFixture, setup: LightSetup) {
        // Inverse-square scaling. For example, referenceDistance 2, emax 100 and distance 4 give 4 × 100
        // / 16 = 25. A distance of 0 yields Infinity or NaN.
        luminance = light.referenceDistance.pow(2) * setup.configuration.emax / setup.distance.pow(2)
    }

    fun reload() {
        loadSetup()
    }

    private fun loadSetup() {
        // The default is not saved here; it is written only when a setter runs.
        currentSetup = repository.getCameraSetup() ?: CameraSetup.createDefault()
    }

    fun reset() {
        loadSetup()
        recalculate()
    }

    fun setFilterFactor(v: Double) {
        currentSetup.filterFactor = v
        repository.saveCameraSetup(currentSetup)
        recalculate()
    }

    fun setAperture(v: Double) {
        currentSetup.shutterAngle = v
        repository.saveCameraSetup(currentSetup)
        recalculate()
    }

    fun setIso(v: Int) {
        currentSetup.filmExposureIndex = v
        repository.saveCameraSetup(currentSetup)
        recalculate()
    }

    fun setShutterSpeed(v: Double) {
        currentSetup.frameRate = v
        repository.saveCameraSetup(currentSetup)
        recalculate()
    }

    fun refresh() {
        recalculate()
    }

    private fun recalculate() {
        // Without a view nothing is computed, though a setter has already saved its change.
        if (view == null) return
        val avgLum = luminance * currentSetup.filterFactor * 0.18

        // aperture from average luminance, ISO, shutter angle and frame rate
        val K = 10.0
        // For example, avgLum π², ISO 100, shutter angle 180 and frame rate 10 give sqrt(π² × 100
        // × 180 / (π² × 10 × 10 × 180)) = 1.
        val N = sqrt((avgLum * currentSetup.filmExposureIndex * currentSetup.shutterAngle) / (PI.pow(2) * currentSetup.frameRate * K * 180.0))
        view?.showAperture(N)

        // Uses the aperture just computed; with the example above this gives (1 × π)² × 5 / (π² ×
        // 100) = 0.05.
        val ts = (N * PI).pow(2) * 5 / (avgLum * currentSetup.filmExposureIndex)
        view?.showShutterSpeed(ts)

        view?.showSummary(
            String.format(Locale.getDefault(), "%d", currentSetup.filmExposureIndex),
            formatDegrees(currentSetup.shutterAngle),
            currentSetup.frameRate,
            currentSetup.filterFactor
        )
    }
}
