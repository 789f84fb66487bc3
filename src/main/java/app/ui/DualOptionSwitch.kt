/*
 * A two-choice toggle: two text labels flank a SwitchCompat, and the unchecked state stands for
 * option A while the checked state stands for option B. Labels come from layout attributes at
 * construction, or later from setOptionA and setOptionB. setUpViews must run once the three
 * lateinit views are assigned, because it shows the labels, captures A's text colors before
 * tinting and wires all listeners. A label click sets the switch, and onCheckedChanged then
 * recolors both labels and passes the new state to the setListener callback.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.attrs.AttrIds

/**
 * T is only the type of Option.value; options read from attributes carry a label alone, so their
 * value stays null.
 */
open class DualOptionSwitch<T> constructor(
        context: Context,
        attrs: AttributeSet
) : RelativeLayout(context, attrs), CompoundButton.OnCheckedChangeListener {

    inner class Option {

        var value: T? = null
            private set
        var label: String
            private set

        constructor(label: String) {
            this.label = label
        }

        constructor(value: T, label: String) {
            this.value = value
            this.label = label
        }

    }

    /**
     * These must be assigned before setUpViews, setOptionA/B, setEnabled or checkedOption run, or
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var optionAView: TextView
    lateinit var optionBView: TextView
    lateinit var switchView: SwitchCompat

    private var optionA: Option? = null
    private var optionB: Option? = null
    private var checkedChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Captured from option A's label before it is first tinted, then used as the unselected color
     * for both labels.
     */
    private var optionATextColors: ColorStateList? = null

    init {

        // Views are not assigned yet here, so only the labels are stored; setUpViews shows them.
        loadOptions(context, attrs)

    }

    /**
     * setOnClickListener replaces the earlier listener, so repeated calls do not stack handlers.
     */
    private fun bindOptionClicks() {

        optionAView.setOnClickListener { onOptionAClicked(it) }
        optionBView.setOnClickListener { onOptionBClicked(it) }

    }

    private fun loadOptions(context: Context, attrs: AttributeSet) {

        context.theme
                .obtainStyledAttributes(attrs, AttrIds.dualOptionSwitch, 0, 0)
                .apply {
                    try {

                        // attribute 0: label of option A, attribute 1: label of option B
                        val optionALabelRef =
                                getResourceId(0, -1)
                        // getResourceId returns the -1 default when the attribute is absent,
                        // leaving that option null.
                        if (optionALabelRef >= 0) optionA = Option(context.getString(optionALabelRef))

                        val optionBLabelRef =
                                getResourceId(1, -1)
                        if (optionBLabelRef >= 0) optionB = Option(context.getString(optionBLabelRef))

                    } finally {
                        // In finally so the typed array is released even if getString throws.
                        recycle()
                    }
                }

    }

    private fun tintOption(optionLabel: TextView?, state: Boolean) {

        optionLabel?.apply {
            if (state) setTextColor(ContextCompat.getColor(
                    this@DualOptionSwitch.context,
                    android.R.color.black
            ))
            else setTextColor(optionATextColors)
        }

    }

    /**
     * Colors are read before tintOption turns A black; reversed, the captured colors would be
     * black. A is tinted as selected without reading the switch's state.
     */
    protected fun setUpViews() {

        if (optionA != null) optionAView.text = optionA!!.label
        if (optionB != null) optionBView.text = optionB!!.label

        optionATextColors = optionAView.textColors
        tintOption(optionAView, true)
        bindOptionClicks()

        switchView.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {

        // checked = true gives A the captured colors and B black; false does the reverse.
        tintOption(optionAView, !checked)
        tintOption(optionBView, checked)

        checkedChangeListener?.invoke(checked)

    }

    fun setOptionA(option: Option) {
        optionA = option
        optionAView.text = option.label

        bindOptionClicks()
    }

    fun setOptionB(option: Option) {
        optionB = option
        optionBView.text = option.label

        bindOptionClicks()
    }

    private fun onOptionAClicked(v: View) {
        // Setting the state the switch already has does not fire onCheckedChanged, so clicking the
        // selected label does nothing.
        switchView.isChecked = false
    }

    private fun onOptionBClicked(v: View) {
        switchView.isChecked = true
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the switch is disabled; the labels keep their click listeners.
        switchView.isEnabled = enabled
    }

    val checkedOption: Option
            get() = if (switchView.isChecked) optionB!!
                else optionA!!

    fun setCheckedOption(option: String) {
        // Only B's label checks the switch; A's label, unknown text, or a null B all leave it
        // unchecked.
        switchView.isChecked = option == optionB?.label
    }

    fun setListener(onCheckedChange: (Boolean) -> Unit) {
        checkedChangeListener = onCheckedChange
    }

}
