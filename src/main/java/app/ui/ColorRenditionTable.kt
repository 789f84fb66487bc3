/*
 * Builds a table of color rendition metrics from a list of config options. The constructor
 * inflates a layout that holds a TableLayout and groups the options by their setting label. For
 * each group it adds an optional bold title, a header row, and one row per option sorted by
 * kelvin. Each group's column set is decided once and passed to both the header and row builders,
 * so headers and cells line up: CCT, then Rf and Rg only when needed, then TLCI. Paddings are
 * given in dp and converted by dpToPx.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SubscriptSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.syrivel.photometrics.R
import lighting.model.ConfigOption
import kotlin.math.roundToInt

class ColorRenditionTable(
    context: Context,
    kelvinDataPoints: List<ConfigOption>
) : LinearLayout(context) {

    init {
        // During construction this view has no parent yet, so rootView resolves to the view
        // itself, and the layout is inflated into this LinearLayout.
        val root = rootView as ViewGroup

        // Inflating with a root attaches the layout and returns that root, so findViewById
        // searches the whole inflated subtree for the table.
        val asyncTable = inflate(context,
            R.layout.technical_specifications_color_rendition, root)
            .findViewById<TableLayout>(R.id.metric_table)

        asyncTable.isStretchAllColumns = true

        // KELVIN DATA
        val labelsToOptions = mutableMapOf<String?, MutableList<ConfigOption>>()

        // mutableMapOf keeps insertion order, so groups appear in the order their labels first
        // occur. Options without a setting form one group with no title.
        kelvinDataPoints.forEach { option ->
            labelsToOptions.getOrPut(option.setting) { mutableListOf() }.add(option)
        }

        // Every group appends its title, header and rows to the same table in turn. For example,
        // settings "A", "B", "A" give group A with two rows, then group B with one row.
        for ((label, columns) in labelsToOptions.entries) {
            // The group of options whose setting is null gets no title view.
            label?.let {
                // ADD LABEL FOR COLOR RENDITION TABLE ITEM
                asyncTable.addView(TextView(context).apply {
                    text = label
                    gravity = Gravity.CENTER
                    textSize = 14f
                    setTypeface(null, Typeface.BOLD)
                    setPadding(
                        0,
                        dpToPx(16),
                        0,
                        dpToPx(8)
                    )
                })
            }

            // Rf and Rg columns appear for a group if any option has either; missing values are
            // shown as "-".
            val needsLimits = columns.find {
                // One option with either value is enough to turn on both limit columns for the
                // whole group.
                it.rfFidelity != null || it.rgGamut != null
            } != null

            // The header uses the same flag as the rows, so header cells and data cells match one
            // to one.
            asyncTable.addView(createHeaderRow(needsLimits))
            for (tr in createRows(columns, needsLimits)) {
                asyncTable.addView(tr)
            }
        }
    }

    /**
     * Uses the system display metrics rather than the context's and rounds to the nearest pixel;
     * for example, 8 dp at density 2.0 gives 16 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }

    private fun createHeaderRow(hasLimits: Boolean): TableRow {
        val tr = TableRow(context)
        tr.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        createHeaderCells(hasLimits).forEach { tr.addView(it) }
        return tr
    }

    private fun createHeaderCells(hasLimits: Boolean): MutableList<TextView> {
        val cells = mutableListOf<TextView>()

        // Titles are CharSequence so the spanned Rf and Rg labels can sit in the same list as the
        // plain strings.
        val titles = mutableListOf<CharSequence>("CCT")
        if (hasLimits) {
            titles.addAll(listOf(
                subscript("Rf", 1, 2),
                subscript("Rg", 1, 2)
            ))
        }
        // TLCI is always last, so a header has two cells (CCT, TLCI) without limits and four with
        // them.
        titles.add("TLCI")

        for (title in titles) {
            val text = TextView(context)
            cells.add(text)
            text.text = title
            text.gravity = Gravity.CENTER
            text.setPadding(0, 0, 0, dpToPx(8))
        }

        return cells
    }

    /**
     * sortedWith returns a new list in ascending kelvin order and leaves the group's list
     * unchanged.
     */
    private fun createRows(options: MutableList<ConfigOption>, hasLimits: Boolean): List<TableRow> {
        return options.sortedWith(KelvinComparator()).map { v ->
            createRow(hasLimits, v)
        }
    }

    private fun createRow(hasLimits: Boolean, option: ConfigOption): TableRow {
        val tr = TableRow(context)

        // A kelvin of 5600 is shown as "5600K".
        val column = mutableListOf("${option.kelvin}K")
        // The values are added in the same order as createHeaderCells adds titles: kelvin, Rf, Rg,
        // then TLCI.
        if (hasLimits) {
            column.addAll(listOf(
                option.rfFidelity?.toString() ?: "-",
                option.rgGamut?.toString() ?: "-"))
        }
        column.add(option.tlci.toString())

        for (text in column) {
            val tv = TextView(context).apply {
                this.text = text
                setTextColor(Color.parseColor("#000000"))
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(8), 0, 0)
            }
            tr.addView(tv)
        }

        return tr
    }

    /**
     * Both spans cover start inclusive to end exclusive, so subscript("Rf", 1, 2) lowers only the
     * "f" and shrinks it to 75% size.
     */
    private fun subscript(text: String, start: Int, end: Int): SpannableStringBuilder {
        val span = SpannableStringBuilder(text)
        span.setSpan(SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(RelativeSizeSpan(0.75f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

}
