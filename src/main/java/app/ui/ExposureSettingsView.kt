/*
 * The editable exposure view: two dropdowns, two input rows and a light output readout. attach
 * wires dropdown listeners that strip a suffix and parse the rest, and editor listeners that act
 * on Done, then loads options and refreshes. showSummary writes values in the same form the
 * listeners read back: ISO with " ASA" appended and the filter factor times 100.
 */
package app.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.parse.NumberParser
import com.syrivel.photometrics.R
import com.syrivel.photometrics.presentation.ui.custom.ExtendedTextView
import java.text.NumberFormat
import java.util.Locale
import app.ui.ExposureView as ExposureViewBase

internal open class ExposureSettingsView(context: Context?) : ExposureViewBase(context) {

    lateinit var filmExposureIndexDropDown: LabeledSpinner
    lateinit var shutterAngleDropDown: LabeledSpinner
    lateinit var frameRate: InputRow
    lateinit var filterFactor: InputRow
    lateinit var lightOutput: ExtendedTextView

    /**
     * Returning false leaves the action unconsumed, so the text view's default handling still
     * runs.
     */
    private fun applyFrameRateInput(
            view: TextView,
            action: Int,
            event: KeyEvent?
    ): Boolean {

        // Only Done applies the input; other editor actions pass through untouched.
        if (action == EditorInfo.IME_ACTION_DONE) {

            // Read as it is shown (locale-formatted); text that is no number changes nothing.
            NumberParser.parse(view.text.toString())?.let { presenter.setShutterSpeed(it) }
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)

        }

        return false
    }

    private fun applyFilterFactorInput(
            view: TextView,
            action: Int,
            event: KeyEvent?
    ): Boolean {

        // Same shape as the frame rate handler, apart from the division.
        if (action == EditorInfo.IME_ACTION_DONE) {

            // The field shows the stored value times 100, so it is divided back here: typing 50
            // passes 0.5. Read as it is shown; text that is no number changes nothing.
            NumberParser.parse(view.text.toString())?.let { presenter.setFilterFactor(it / 100.0) }
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)

        }

        return false
    }

    override fun showOptions(
            filmExposureIndexOptions: List<String>,
            shutterAngleOptions: List<String>
    ) {

        filmExposureIndexDropDown.setOptions(filmExposureIndexOptions)

        shutterAngleDropDown.setOptions(shutterAngleOptions)

    }

    override fun showSummary(
            filmExposureIndex: String,
            shutterAngle: String,
            frameRate: Double,
            filterFactor: Double
    ) {

        // "400" becomes "400 ASA", which the listener in attach cuts back to 400; selection only
        // moves if the list holds that exact text.
        filmExposureIndexDropDown.setSelectedOption("$filmExposureIndex ASA")

        shutterAngleDropDown.setSelectedOption(shutterAngle)

        this.frameRate.text = (
                NumberFormat
                        .getNumberInstance(Locale.getDefault())
                        .format(frameRate)
        )

        // 0.5 is shown as "50", which applyFilterFactorInput divides back to 0.5.
        this.filterFactor.text = (
                NumberFormat.getNumberInstance(Locale.getDefault())
                        .format(filterFactor * 100.0)
        )

    }

    override fun attach() {

        super.attach()

        // the option text ends in a four-character suffix that is cut off before parsing
        filmExposureIndexDropDown.setListener {

            // A prefix that is not an integer throws NumberFormatException.
            presenter.setIso(it.substring(0, it.length - 4).toInt())

        }

        // the option text ends in a one-character suffix that is cut off before parsing
        shutterAngleDropDown.setListener {

            presenter.setAperture(it.substring(0, it.length - 1).toDouble())

        }

        frameRate.setOnEditorActionListener { v, actionId, event -> applyFrameRateInput(v, actionId, event) }

        filterFactor.setOnEditorActionListener { v, actionId, event -> applyFilterFactorInput(v, actionId, event) }

        // Options are requested before the refresh, because setSelectedOption in showSummary
        // throws until setOptions has given the dropdown an adapter.
        presenter.loadOptions()

        presenter.refresh()

    }

    /**
     * %.0f rounds to a whole number, so 1234.6 shows as "1235".
     */
    fun showLightOutput(
            value: Double,
            footCandles: Boolean
    ) {

        lightOutput.setSuffix(if (footCandles) context.getString(R.string.foot_candle)
        else context.getString(R.string.lux))

        lightOutput.text = String.format(
                Locale.getDefault(),
                "%.0f",
                value
        )

    }

}
