/*
 * Shows a titled page of text taken from a string resource. Each {drawable_...} placeholder in the
 * text becomes an inline image sized to the line height, built once in afterViews.
 */
package com.syrivel.photometrics.presentation.ui.activities

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.syrivel.photometrics.R
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById

@EActivity(R.layout.info)
open class DescriptionActivity : AppCompatActivity() {

    @Extra
    @JvmField
    var title: String? = null

    /**
     * When no extra is given, the page shows R.string.lorem_ipsum.
     */
    @Extra
    @JvmField
    var contentResId = R.string.lorem_ipsum

    @ViewById(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @ViewById(R.id.content)
    lateinit var content: TextView

    // Replaces every {drawable_name} placeholder with an inline image of that drawable
    private fun addDrawableSpans(string: SpannableString): SpannableString {
        // Group 1 is the text after drawable_ up to the closing brace. For example,
        // {drawable_ic_info} yields ic_info, which is looked up as a drawable of this package.
        val regex = Regex("\\{drawable_([^}]*)\\}")
        val matches = regex.findAll(string)
        for (match in matches) {
            val resId = resources.getIdentifier(match.groupValues[1], "drawable", packageName)
            // An unknown name gives id 0, and loading id 0 throws, so every placeholder must name
            // an existing drawable.
            val drawable = ResourcesCompat.getDrawable(resources, resId, null)!!
            val ratio = (drawable.intrinsicWidth.toDouble() / drawable.intrinsicHeight)
            // The height is the line height and the width keeps the drawable's aspect. For
            // example, a 48x24 drawable on 40 px lines gets bounds of 80x40.
            drawable.setBounds(0, 0, (ratio * content.lineHeight).toInt(), content.lineHeight)

            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
            val span = ImageSpan(drawable, flag)
            // range.endInclusive is the last character, but setSpan takes an exclusive end, hence
            // the + 1. The image then covers the whole placeholder, both braces included.
            string.setSpan(span, match.range.start, match.range.endInclusive + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return string
    }

    @AfterViews
    fun afterViews() {
        toolbar.setTitle(title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)

        val s = SpannableString(getString(contentResId))
        content.text = addDrawableSpans(s)

        setSupportActionBar(toolbar)
        actionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
