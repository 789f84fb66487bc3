/*
 * A row with an EditText and a unit label, configured from XML attributes. The constructor reads
 * the unit text and a numeric flag. Subclasses must then assign input and unitView and call
 * initialize, which applies those values and the keyboard behaviour. The text property reads and
 * writes the EditText directly.
 */
package app.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.attrs.AttrIds

open class InputRow(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private var unit: String? = null
    private var numericInput: Boolean? = null

    lateinit var input: EditText
    lateinit var unitView: TextView

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, AttrIds.inputRow, 0, 0)
        try {
            // Index 1 of AttrIds.inputRow holds the unit resource and index 0 the numeric flag.
            // The default of -1 means no resource, so unit stays null.
            val unitResId = typedArray.getResourceId(1, -1)
            if (unitResId >= 0) unit = context.getString(unitResId)

            numericInput = typedArray.getBoolean(0, false)
        } finally {
            // Recycling in finally returns the TypedArray even when getString throws.
            typedArray.recycle()
        }
    }

    protected fun initialize() {
        if (unit != null) unitView.text = unit
        input.setSelectAllOnFocus(true)
        // On Done, clears focus and hides the keyboard. Returning false still lets the default
        // editor action run.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                input.clearFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
            false
        }

        // With the flag set the field accepts decimals; otherwise it accepts whole numbers only.
        if (numericInput == true) {
            input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            input.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    fun setUnit(unit: String) {
        this.unit = unit
        unitView.text = unit
    }

    var text: String get() {
        return input.text.toString()
    }

    set(text) {
        input.setText(text)
    }

    /**
     * This replaces the listener that initialize installed, so Done no longer hides the keyboard
     * unless the new listener does it.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        input.setOnEditorActionListener(listener)
    }

}
