/*
 * Presents a titled list of entries under a clickable header that expands or collapses it. A
 * header click flips expanded, swaps the arrow icon and reports the new state to the header
 * listener. While collapsed, c returns 0, so no item rows are counted. Item clicks are forwarded
 * with the section title to the item listener, and deletes are ignored.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.ListEntry
import app.ui3.HeaderViewHolder
import app.ui3.ItemViewHolder
import com.syrivel.photometrics.R
import h4.a_2
import h4.c_2

class ExpandableSection(
        val title: String,
        private val items: List<ListEntry>,
        private val headerListener: SectionHeaderListener,
        private val itemListener: SectionItemListener,
        columns: Int
) : a_2(c_2.a()

        .n(R.layout.expandable_section_header)
        .o(columns)
        .m()), ItemViewHolder.ItemListener {

    interface SectionHeaderListener {
        fun onExpandedChanged(expanded: Boolean)
    }

    interface SectionItemListener {
        fun onItemSelected(section: String, item: ListEntry)
    }

    /**
     * Starts expanded, so every item is counted until the first header click.
     */
    private var expanded = true

    private fun onHeaderClicked(holder: HeaderViewHolder, view: View) {

        expanded = !expanded
        holder.getArrow().setImageResource(
                if (expanded) R.drawable.ic_keyboard_arrow_up_black_24dp
                else R.drawable.ic_keyboard_arrow_down_black_24dp
        )

        headerListener.onExpandedChanged(expanded)

    }

    /**
     * Any holder other than HeaderViewHolder throws ClassCastException; each bind replaces the
     * header's click listener.
     */
    override fun M(holder: RecyclerView.ViewHolder) {

        (holder as HeaderViewHolder).apply {

            setTitle(title)

            getRoot().setOnClickListener { v -> onHeaderClicked(this, v) }

        }

    }

    /**
     * position indexes items directly, so a position past the end throws.
     */
    override fun O(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ItemViewHolder).bind(items[position], false)

    }

    /**
     * Clears only each entry's selection; the expanded state is untouched.
     */
    fun collapseAll() {

        items.forEach { it.isSelected = false }

    }

    fun getItem(position: Int) = items[position]

    /**
     * With 5 items this gives 5 when expanded and 0 when collapsed.
     */
    override fun c(): Int = if (expanded) items.size else 0

    override fun onItemClick(item: ListEntry) {
        itemListener.onItemSelected(title, item)
    }

    override fun onItemDelete(item: ListEntry) = Unit

    override fun o(view: View): RecyclerView.ViewHolder = HeaderViewHolder(view)

    override fun r(view: View): RecyclerView.ViewHolder = ItemViewHolder(view, this)

}
