/*
 * Shows named rows with single selection and optional checkbox and delete modes, and reports
 * clicks and delete requests to listeners. Names are wrapped in ListItem objects that carry the
 * selected flag. The holder calls onRowClick and onRowDelete through RowListener. One constructor
 * takes names without listeners; the other takes listeners and starts with an empty list.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui3.RowViewHolder
import com.syrivel.photometrics.R

class SimpleListAdapter : RecyclerView.Adapter<RowViewHolder>, RowViewHolder.RowListener {

    class ListItem(val name: String) {
        var selected = false
    }

    interface OnItemSelectedListener {
        fun onItemSelected(name: String, position: Int)
    }

    interface OnItemDeletedListener {
        fun onItemDeleted(name: String, position: Int)
    }

    private var items: MutableList<ListItem> = ArrayList()
    private var checkable = false
    private var deletable = false

    private var selectListener: OnItemSelectedListener? = null
    private var deleteListener: OnItemDeletedListener? = null

    constructor(items: List<String>) {
        this.items = items.map { name -> ListItem(name) }.toMutableList()
    }

    constructor (onItemSelectedListener: OnItemSelectedListener, onItemDeletedListener: OnItemDeletedListener) {
        selectListener = onItemSelectedListener
        deleteListener = onItemDeletedListener
    }

    fun removeItem(i: Int) {
        // Negative indexes are ignored; an index at or past the end still throws.
        if (i >= 0) {
            this.items.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    fun selectItem(i: Int) {
        // Only the upper bound is checked here, so a negative index reaches onRowClick and throws.
        if (items.size > i) onRowClick(i)
    }

    /**
     * Unlike setDeletable, this does not redraw, so the change shows at the next bind.
     */
    fun setCheckable(checkable: Boolean) {this.checkable = checkable}

    fun setDeletable(deletable: Boolean) {
        this.deletable = deletable
        notifyDataSetChanged()
    }

    fun setItems(items: List<String>) {
        // New ListItem objects are built, so any earlier selection is lost.
        this.items = items.map { name -> ListItem(name) }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onRowClick(i: Int) {
        val item = items[i]
            .also { clicked ->
                items.map { item ->
                        item.selected = false
                        item
                    }
                clicked.selected = true
                notifyDataSetChanged()
            }

        selectListener?.onItemSelected(item.name, i)
    }

    override fun onRowDelete(i: Int) {
        // The row is not removed here; removal is left to the listener or to removeItem.
        val item = items[i]
        deleteListener?.onItemDeleted(item.name, i)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        selectListener = listener
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.bind(items[position], checkable, deletable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item, parent, false)
        return RowViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
