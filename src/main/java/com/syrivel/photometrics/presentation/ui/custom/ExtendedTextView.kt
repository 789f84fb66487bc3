package com.syrivel.photometrics.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.attrs.AttrIds

/**
 * @property suffix Suffix sign which should be added after text in textview
 * @property spaced Set if text in textview should contain space after prefix and before suffix
 * @property prefix Prefix sign which should be added before text in textview
 */
class ExtendedTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Affix values come from resources only when the attribute is set; otherwise they stay empty.
     */
    private var suffix: String? = ""
    private var spaced = false
    private var prefix: String? = ""

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, AttrIds.extendedTextView, 0, 0
        )
        try {
            // Indices follow the AttrIds.extendedTextView array: 0 is spaced, 1 is prefix, 2 is
            // suffix. A -1 default means the attribute was not set.
            val prefixResId = typedArray.getResourceId(1, -1)
            if (prefixResId >= 0) prefix = context.getString(prefixResId)

            val suffixResId = typedArray.getResourceId(2, -1)
            if (suffixResId >= 0) suffix = context.getString(suffixResId)

            spaced = typedArray.getBoolean(0, false)
        } finally {
            // Recycled in finally so the array is returned even if getString throws.
            typedArray.recycle()
        }

        // make sure the text is formatted, even if the view was initialized before attributes
        // have been read
        text = text
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // prefix and suffix are still null while the super constructor sets the initial text
        val prexif = prefix
        if (prexif != null && this.suffix != null) {
            super.setText(String.format("%s%s%s%s%s",
                prexif, if (prexif.isNotEmpty() && spaced) " " else "", text,
                if (suffix!!.isNotEmpty() && spaced) " " else "", suffix),
                type)
        } else {
            super.setText(text, type)
        }
    }

    /**
     * Set the suffix of the text view
     */
    fun setSuffix(suffix: String) {
        // The current text is not reformatted; the new suffix applies from the next setText.
        this.suffix = suffix
    }

}
