package app.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.attrs.AttrIds
import app.parse.NumberParser
import com.syrivel.photometrics.R
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Seek bar progress is mapped linearly onto startValue..endValue. setUp() must run after the
 * lateinit views are assigned, or touching them throws.
 */
open class ValueSlider : LinearLayout, SeekBar.OnSeekBarChangeListener {

    private var editable: Boolean = false
    private var decimalPlaces: Int = 0
    private var labelFormat: String? = null
    private var unit: String? = null
    private var warningMessage: String? = null

    lateinit var seekBar: SeekBar
    lateinit var label: TextView
    lateinit var output: TextView
    lateinit var editableOutput: EditText
    lateinit var outputUnit: TextView
    lateinit var warning: TextView

    var startValue = 0.0
    var endValue = 0.0
    var lowerWarningValue = 0.0

    // If this is false then we don't display the result in the text box - it is assumed the client
    // will handle the display strings
    var shouldDisplayResult = true

    interface ValueListener {
        // The user has changed the value of the slider. If finished is true then we've finished
        // touching the slider. value is between 0 and 1 and scaledValue is that value scaled to
        // the range startValue to endValue.
        fun onSliderChanged(value: Double, scaledValue: Double, finished: Boolean)
        // The user has changed the value using the editable field. This value is between startValue
        // and endValue.
        fun onValueCommitted(value: Double)
    }

    private var listener: ValueListener? = null

    // Seek bar value between 0 and 1
    private val fraction: Double
        get() {
            // Before setUp() the max is the SeekBar default. Afterwards it is 10000000, so a
            // progress of 2500000 gives a fraction of 0.25.
            val progress = seekBar.progress.toDouble()
            val max = seekBar.max.toDouble()
            return progress / max
        }

    // Value in the range startValue to endValue.
    private fun valueForFraction(fraction: Double): Double {
        // Linear interpolation: with startValue 0 and endValue 400, a fraction of 0.25 gives 100.
        return startValue + fraction * (endValue - startValue)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The TypedArray must be recycled, so reading it sits inside try/finally.
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.styleableValueSlider, 0, 0)

        // Attribute indexes: 0 decimal places, 1 editable, 2 label, 3 warning message, 4 unit.
        try {
            // A default of -1 marks an unset attribute, so an unset label leaves labelFormat null.
            val labelId = a.getResourceId(2, -1)
            val labelFormatStrings = if (labelId >= 0) context.getString(labelId) else null
            if (labelFormatStrings != null) {
                labelFormat = labelFormatStrings
            }

            val unitId = a.getResourceId(4, -1)
            val unitFormatStrings = if (unitId >= 0) context.getString(unitId) else null
            if (unitFormatStrings != null) {
                unit = unitFormatStrings
            }

            val warningId = a.getResourceId(3, -1)
            val warningMessageStrings = if (warningId >= 0) context.getString(warningId) else null
            if (warningMessageStrings != null) {
                warningMessage = warningMessageStrings
            }

            decimalPlaces = a.getInt(0, 0)
            editable = a.getBoolean(1, false)
        } finally {
            a.recycle()
        }
    }

    private fun showValue(value: Double) {
        // With decimalPlaces 2, 3.14159 shows as "3.14", using the default locale's decimal
        // separator.
        val formatted = String.format(
                Locale.getDefault(),
                "%." + decimalPlaces + "f",
                value)

        output.text = formatted
        // Both fields are written, so either display mode shows the same text.
        editableOutput.setText(formatted)

        // The warning shows only strictly below lowerWarningValue. With the default of 0.0, only
        // negative values trigger it.
        if (value < lowerWarningValue) {
            warning.text = warningMessage
            warning.visibility = View.VISIBLE
        } else {
            warning.visibility = View.GONE
        }
    }

    /**
     * Handles the keyboard's done action on the editable field.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == 6) {
            // Action Id 6 is the done action of a soft input field.
            commitEditableValue()
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
            editableOutput.clearFocus()
        }
        // Returns true for every action, so the field consumes them all.
        return true
    }

    /**
     * Validates the value typed into the editable field and passes it to the listener.
     */
    private fun commitEditableValue() {
        // Clears any earlier warning first, so only the result of this attempt is shown.
        warning.visibility = View.GONE

        // Without a listener the text is neither validated nor committed.
        val l = listener ?: return

        val newValue = NumberParser.parse(editableOutput.text.toString())

        if (newValue == null) {
            warning.text = context.getString(R.string.number_format_exception)
            warning.visibility = View.VISIBLE
        } else if (newValue < startValue || newValue > endValue) {
            warning.text = context.getString(R.string.out_of_range)
            warning.visibility = View.VISIBLE
        } else {
            l.onValueCommitted(newValue)
        }
    }

    protected fun setUp() {
        if (editable) {
            // Show editable text box
            output.visibility = View.GONE
            editableOutput.visibility = View.VISIBLE
            editableOutput.setSelectAllOnFocus(true)
            editableOutput.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        }

        seekBar.setOnSeekBarChangeListener(this)
        // Seek bar progress runs from 0 to 10000000.
        seekBar.max = 10000000
        // No label attribute leaves the label empty.
        label.text = labelFormat?.let { String.format("%s:", it) }
        outputUnit.text = unit
        // Shows the initial value without waiting for a user change.
        onProgressChanged(seekBar, seekBar.progress, false)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val f = fraction
        val value = valueForFraction(f)

        if (shouldDisplayResult) {
            showValue(value)
        }

        // finished is false here; only onStopTrackingTouch reports true.
        listener?.onSliderChanged(f, value, false)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val listener = this.listener
        if (listener != null) {
            val f = fraction
            listener.onSliderChanged(f, valueForFraction(f), true)
        }
    }

    //---------------------------------------------------------------------------------------------
    //  Public methods for clients to alter this class
    //---------------------------------------------------------------------------------------------

    fun setCurrentValue(value: Double) {
        // endValue must differ from startValue, or the division gives NaN and roundToInt throws.
        // With range 0..400, value 100 becomes progress 2500000.
        seekBar.progress = ((value - startValue) / (endValue - startValue) * seekBar.max).roundToInt()
        // The SeekBar fires no callback when progress is unchanged, so this call refreshes the
        // display in that case.
        onProgressChanged(seekBar, seekBar.progress, false)
    }

    fun setUnit(unit: String?) {
        this.unit = unit
        outputUnit.text = unit
    }

    fun setDisplayValue(value: Double) {
        showValue(value)
    }

    fun setFraction(value: Double) {
        // value is a fraction of max, e.g. 0.5 becomes 5000000. The SeekBar calls
        // onProgressChanged itself only if progress changes.
        seekBar.progress = (value * seekBar.max).roundToInt()
    }

    fun setListener(listener: ValueListener) {
        this.listener = listener
    }
}
