/*
 * Pairs a text label with a Spinner of string options. The label text comes from an attribute at
 * construction, and updateLabel, run once the views are assigned, shows it and captures the
 * spinner's background. setOptions installs an adapter, and setListener and setSelectedOption work
 * through that adapter.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.attrs.AttrIds

open class LabeledSpinner(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(
        context,
        attrs
) {

    private var labelText: String? = null
    private var optionsAdapter: ArrayAdapter<String>? = null
    /**
     * Null until updateLabel runs; setOptions restores it when there is a real choice.
     */
    private var spinnerBackground: Drawable? = null

    lateinit var label: TextView
    lateinit var spinner: Spinner

    init {
        loadAttributes(
                context,
                attrs
        )
    }

    private fun loadAttributes(
            context: Context,
            attrs: AttributeSet?
    ) {

        context.theme
                .obtainStyledAttributes(
                        attrs,
                        AttrIds.labeledSpinner,
                        0,
                        0
                )
                .apply {

                    try {

                        // attribute 0 holds the label text resource
                        val id = getResourceId(
                                0,
                                -1
                        )
                        // getResourceId gives the -1 default when the attribute is absent, so the
                        // label text stays null.
                        if (id >= 0) labelText = context.getString(id)

                    } finally {

                        // In finally so the typed array is released even if getString throws.
                        recycle()

                    }

                }

    }

    /**
     * A label "ISO" is shown as "ISO:". Run this before setOptions, or a list of two or more
     * options gets a null background.
     */
    protected fun updateLabel() {

        labelText?.also { label.text = "%s:".format(it) }

        spinnerBackground = spinner.background

    }

    /**
     * Each call builds a new adapter; a list of zero or one option disables the spinner and
     * removes its background.
     */
    fun setOptions(options: List<String>) {

        optionsAdapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                options
        )
                .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

        spinner.apply {

            isEnabled = options.size > 1
            background = if (options.size > 1) spinnerBackground else null
            adapter = optionsAdapter

        }

    }

    fun setListener(onItemSelected: (String) -> Unit) {

        // Replaces any earlier listener; only one callback is kept.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {

                // Selections are ignored until setOptions has supplied an adapter.
                optionsAdapter
                        ?.let {
                            (it.getItem(position) ?: throw IndexOutOfBoundsException())
                                    .also(onItemSelected::invoke)
                        }

            }

            // Clearing the selection is not reported.
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

    }

    fun setSelectedOption(selectedOption: String) {

        // Throws until setOptions has supplied an adapter. Text not in the list gives position -1.
        // That position selects nothing, and the position already selected is not set again, so
        // its listener is not called again.
        spinner.apply { optionsAdapter!!.getPosition(selectedOption).let { if (it >= 0 && it != selectedItemPosition) setSelection(it) } }

    }

}
