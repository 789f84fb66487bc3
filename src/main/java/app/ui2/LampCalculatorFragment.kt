/*
 * Calculates lamp and ballast power by reading the ballast, lamp wattage, mains voltage, cable
 * length and CCL choice and passing them to BallastPresenter.calculate. The presenter reports back
 * through the show and disableCcl callbacks. onStart wires the views, fills in defaults and
 * triggers the first ballast selection, which also computes. Each recalculation first hides the
 * warning and re-enables the CCL switch, so any warning or disabled switch comes from the latest
 * run. The unit switch sends the current cable length to presenter.setImperial. The unit label and
 * cable length change only when the presenter calls showUnits and showCableLength.
 */
package app.ui2

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.model2.Ballast
import app.model2.Wattage
import app.parse.NumberParser
import app.photo.presenter.BallastPresenter
import app.ui.DualOptionSwitch
import app.ui.InputRow
import app.ui.lists.SpinnerAdapter
import com.syrivel.photometrics.R
import com.syrivel.photometrics.presentation.ui.custom.ExtendedTextView
import java.util.Locale

open class LampCalculatorFragment :
    Fragment(),
    BallastPresenter.BallastView,
    AdapterView.OnItemSelectedListener,
    TextView.OnEditorActionListener {

    companion object {}

    lateinit var presenter: BallastPresenter

    lateinit var ballast: Spinner
    lateinit var lampWattage: DualOptionSwitch<Wattage>
    lateinit var mainsVoltage: InputRow
    lateinit var cableLength: InputRow
    lateinit var withCCL: DualOptionSwitch<Boolean>
    lateinit var warning: TextView
    lateinit var mainsPower: TextView
    lateinit var ballastOutput: ExtendedTextView
    lateinit var cableLoss: ExtendedTextView
    lateinit var lampPower: ExtendedTextView
    lateinit var imperialSwitch: DualOptionSwitch<*>

    /**
     * Null until onStart; recalculate and onBallastSelected do nothing while it is null.
     */
    private var ballastAdapter: SpinnerAdapter? = null

    /**
     * Picks the without-CCL option by its label and locks the switch. recalculate unlocks it
     * before each calculation, so it stays locked only if the presenter calls this again during
     * that run.
     */
    override fun disableCcl() {
        withCCL.setCheckedOption(getString(R.string.without_ccl))
        withCCL.isEnabled = false
    }

    /**
     * This warning and the current warning share one view, so the later call's text wins.
     */
    override fun showCableTooLong() {
        warning.visibility = View.VISIBLE
        warning.text = getString(R.string.cable_length_too_high)
    }

    override fun showCurrentTooHigh() {
        warning.visibility = View.VISIBLE
        warning.text = getString(R.string.current_too_high)
    }

    /**
     * Both options are replaced on every call and labelled from Wattage.label.
     */
    override fun showWattageRange(wattageLeft: Wattage, wattageRight: Wattage) {
        lampWattage.setOptionA(lampWattage.Option(wattageLeft, wattageLeft.label))
        lampWattage.setOptionB(lampWattage.Option(wattageRight, wattageRight.label))
    }

    /**
     * true selects the imperial option and the feet unit, and false selects metric and meters.
     */
    override fun showUnits(imperial: Boolean) {
        imperialSwitch.setCheckedOption(getString(if (imperial) R.string.imperial else R.string.metric))
        cableLength.setUnit(getString(if (imperial) R.string.feet else R.string.meters))
    }

    override fun showResults(
        watts: Double,
        amps: Double,
        ballastOutputValue: Double,
        cableLossValue: Double,
        lampPowerValue: Double
    ) {
        // With the default locale, watts 1150.4 and amps 9.6 give "1150 <watts> (9.6 <amps>)",
        // using the localized unit strings.
        mainsPower.text = String.format(
            Locale.getDefault(),
            "%.0f %s (%.1f %s)",
            watts,
            getString(R.string.watts),
            amps,
            getString(R.string.amps)
        )
        // All three values are rounded to whole numbers and shown without a unit.
        ballastOutput.text = String.format(Locale.getDefault(), "%.0f", ballastOutputValue)
        cableLoss.text = String.format(Locale.getDefault(), "%.0f", cableLossValue)
        lampPower.text = String.format(Locale.getDefault(), "%.0f", lampPowerValue)
    }

    override fun showCableLength(cableLength: Double) {
        // The length is rounded, so 32.8 shows "33", and recalculate later parses this rounded
        // text.
        this.cableLength.text = String.format(Locale.getDefault(), "%.0f", cableLength)
    }

    override fun showError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Returning false leaves the action unconsumed, so the default handling still runs.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            recalculate()
        }
        return false
    }

    /**
     * Every selection reports the ballast to the presenter and recalculates.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onBallastSelected()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        //Nothing to do
    }

    /**
     * Runs on every start, so the adapter is rebuilt and the defaults of 120 and 10 replace
     * whatever was typed. presenter.onCableLengthChanged receives 10.0 to match the text before
     * onBallastSelected runs the first calculation.
     */
    override fun onStart() {
        super.onStart()
        presenter.setView(this)
        ballastAdapter = SpinnerAdapter(requireContext(), Ballast.values().toList())
        ballast.adapter = ballastAdapter
        ballast.onItemSelectedListener = this
        lampWattage.setListener { recalculate() }
        mainsVoltage.text = "120"
        mainsVoltage.setOnEditorActionListener(this)
        cableLength.text = "10"
        cableLength.setOnEditorActionListener(this)
        withCCL.setOptionA(
            withCCL.Option(true, getString(R.string.with_ccl)))
        withCCL.setOptionB(
            withCCL.Option(false, getString(R.string.without_ccl)))
        withCCL.setListener { recalculate() }
        imperialSwitch.setListener { applyUnitSystem(it) }
        presenter.onCableLengthChanged(10.0)
        onBallastSelected()
    }

    /**
     * The switch value and the parsed cable length go to the presenter together; unparsable text
     * shows the number-format dialog.
     */
    private fun applyUnitSystem(isMetric: Boolean) {
        val feet = NumberParser.parse(cableLength.text)
        if (feet != null) {
            presenter.setImperial(isMetric, feet)
        } else {
            showError(getString(R.string.number_format_exception))
        }
    }

    private fun recalculate() {
        ballastAdapter?.run {
            withCCL.isEnabled = true
            warning.visibility = View.GONE
            // The ballast comes from the string of the spinner's selected item through
            // Ballast.fromString.
            val ballast = Ballast.fromString(getItem(ballast.selectedItemPosition))
            val wattage = lampWattage.checkedOption.value
            val mainsVoltage = NumberParser.parse(mainsVoltage.text)
            val feet = NumberParser.parse(cableLength.text)
            val withCCL = withCCL.checkedOption.value

            // Both numbers must parse before anything is calculated. The wattage and CCL options
            // must then hold non-null values, or the assertions throw.
            if ((mainsVoltage != null) && (feet != null)) {
                presenter.calculate(ballast, wattage!!, mainsVoltage, feet, withCCL!!)
            } else {
                showError(getString(R.string.number_format_exception))
            }
        }
    }

    /**
     * presenter.onBallastSelected handles the new ballast before recalculate reads the inputs.
     */
    private fun onBallastSelected() {
        ballastAdapter?.run {
            val ballast = Ballast.fromString(getItem(ballast.selectedItemPosition))
            presenter.onBallastSelected(ballast)
            recalculate()
        }
    }
}
