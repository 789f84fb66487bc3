/*
 * Converts a typed colour temperature into DMX values for one sub-series through DmxPresenter,
 * which answers through the show methods. The presenter, dmxSubSeries and all views are assigned
 * before setupViews runs. setupViews attaches the view, fills in defaults and runs the first
 * conversion. A conversion runs again when the keyboard's Done action fires or the resolution
 * switch changes, and slider moves go to presenter.onLuxChanged. showError() without arguments
 * swaps the first value row for out-of-range markers until the next conversion.
 */
package app.ui2

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.model2.Resolution
import app.parse.NumberParser
import app.photo.presenter.DmxPresenter
import app.ui.DualOptionSwitch
import app.ui.InputRow
import app.ui.ValueSlider
import com.syrivel.photometrics.R
import com.syrivel.photometrics.presentation.ui.custom.ExtendedTextView
import java.util.Locale

open class DmxFragment :
    Fragment(),
    DmxPresenter.DmxView,
    ValueSlider.ValueListener,
    TextView.OnEditorActionListener {

    companion object {}

    lateinit var presenter: DmxPresenter

    /**
     * Shown in the header and passed with every onDmxChanged call.
     */
    lateinit var dmxSubSeries: String

    lateinit var header: TextView
    lateinit var resolution: DualOptionSwitch<Resolution>
    lateinit var desiredColorTemp: InputRow
    lateinit var dmxValue1: TextView
    lateinit var percentageValue1: ExtendedTextView
    lateinit var dmx1OutOfRange: View
    lateinit var percentage1OutOfRange: View

    lateinit var greenMagentaSlider: ValueSlider

    lateinit var dmxValue2: TextView
    lateinit var percentageValue2: ExtendedTextView

    /**
     * Also makes percentageValue1 visible again after showError() hid it.
     */
    override fun showDmxAddress(address: Int) {
        percentageValue1.visibility = View.VISIBLE
        percentageValue1.text = String.format(Locale.getDefault(), "%d", address)
    }

    /**
     * Only the end argument of onSliderChanged reaches the presenter, so the 0.0 passed after the
     * range update has no effect.
     */
    override fun setRange(start: Double, end: Double, current: Double) {
        greenMagentaSlider.apply {
            startValue = start
            endValue = end
            setCurrentValue(current)
        }
        // Notifies the presenter of the current value right after the range changes.
        onSliderChanged(0.0, current, false)
    }

    override fun showDmxValue(value: Int) {
        dmxValue1.visibility = View.VISIBLE
        dmxValue1.text = String.format(Locale.getDefault(), "%d", value)
    }

    /**
     * applyColorTemp hides the markers again, but the values reappear only when showDmxValue or
     * showDmxAddress runs next.
     */
    override fun showError() {
        dmxValue1.visibility = View.GONE
        percentageValue1.visibility = View.GONE
        dmx1OutOfRange.visibility = View.VISIBLE
        percentage1OutOfRange.visibility = View.VISIBLE
    }

    /**
     * The second value row is never hidden by showError().
     */
    override fun showValue(value: Int) {
        dmxValue2.text = String.format(Locale.getDefault(), "%d", value)
    }

    override fun showChannels(channels: Int) {
        percentageValue2.text = String.format(Locale.getDefault(), "%d", channels)
    }

    override fun showError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onValueCommitted(value: Double) = Unit // Nothing to do

    /**
     * Only end is forwarded, and isTouched is ignored, so user drags and changes made in code
     * reach the presenter alike.
     */
    override fun onSliderChanged(start: Double, end: Double, isTouched: Boolean) {
        presenter.onLuxChanged(end)
    }

    /**
     * Returning false leaves the action unconsumed, so the default handling of the editor action
     * still runs.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            applyColorTemp()
        }
        return false
    }

    private fun applyColorTemp() {
        Log.d("OnInputChange", " ")
        // Markers from the previous attempt are cleared before the new input is checked.
        dmx1OutOfRange.visibility = View.GONE
        percentage1OutOfRange.visibility = View.GONE

        // A null parse result shows the number-format dialog and skips the presenter, so the
        // displayed values stay as they were.
        val desiredColorTemp = NumberParser.parse(desiredColorTemp.text)

        if (desiredColorTemp != null) {
            // Throws if the checked option holds a null value.
            val resolutionChecked = resolution.checkedOption.value!!
            presenter.onDmxChanged(dmxSubSeries, resolutionChecked, desiredColorTemp)
        } else {
            showError(getString(R.string.number_format_exception))
        }
    }

    /**
     * attach comes first so the presenter has a view when the closing applyColorTemp converts the
     * default of 3200.
     */
    protected fun setupViews() {
        presenter.attach(this)
        header.text = getString(R.string.dmx_convert, dmxSubSeries)
        desiredColorTemp.text = "3200"
        desiredColorTemp.setOnEditorActionListener(this)
        resolution.setOptionA(
            resolution.Option(Resolution.EightBit, getString(R.string.string_8bit)))
        resolution.setOptionB(
            resolution.Option(Resolution.SixteenBit, getString(R.string.string_16bit)))
        // Switching resolution converts the current text again at once.
        resolution.setListener { applyColorTemp() }
        greenMagentaSlider.setListener(this)
        applyColorTemp()
    }
}
