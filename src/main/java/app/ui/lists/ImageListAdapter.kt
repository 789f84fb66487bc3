/*
 * Shows ListEntry items with an optional selectable mode, sending clicks to a required listener
 * and deletions to an optional one. Each holder gets a listener built in onCreateViewHolder that
 * edits items directly. setItems, updateItem and clearItems change what is shown.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ListEntry
import app.ui3.ItemViewHolder
import com.syrivel.photometrics.R

class ImageListAdapter : RecyclerView.Adapter<ItemViewHolder> {

    interface OnImageSelectedListener {
        fun onItemSelected(item: ListEntry)
    }

    interface OnImageDeletedListener {
        fun onItemDeleted(item: ListEntry)
    }

    private var items: MutableList<ListEntry> = ArrayList()
    private var selectable = false

    private val selectedListener: OnImageSelectedListener
    private var deletedListener: OnImageDeletedListener? = null

    constructor(onItemSelectedListener: OnImageSelectedListener) {
        selectedListener = onItemSelectedListener
    }

    constructor(onItemSelectedListener: OnImageSelectedListener, onItemDeletedListener: OnImageDeletedListener) : this(onItemSelectedListener) {
        this.deletedListener = onItemDeletedListener
    }

    fun clearItems() {
        items = ArrayList()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        // Changes only the flags; nothing is redrawn until a later notify.
        items.forEach { item -> item.isSelected = false }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], selectable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_list_item, parent, false)
        val listener: ItemViewHolder.ItemListener = object : ItemViewHolder.ItemListener {
            override fun onItemDelete(item: ListEntry) {
                // The index is read before removal because notifyItemRemoved needs the old
                // position. The delete listener is told even when the item was not in the list.
                val i = items.indexOf(item)
                if (i >= 0 && items.remove(item)) {
                    notifyItemRemoved(i)
                }

                if (deletedListener != null) {
                    deletedListener!!.onItemDeleted(item)
                }
            }

            override fun onItemClick(item: ListEntry) {
                selectedListener.onItemSelected(item)
            }
        }
        return ItemViewHolder(view, listener)
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: MutableList<ListEntry>) {
        // Keeps the caller's list, not a copy, so a deletion from a row also changes it.
        this.items = items
        notifyDataSetChanged()
    }

    fun updateItem(item: ListEntry) {
        items.forEach { model ->
            if ((item.code != null && item.code == model.code)
                    || (item.id > 0 && item.id == model.id)) {
                val index = items.indexOf(model)
                // The replacement keeps the old entry's selection flag, and only its row is
                // redrawn.
                item.isSelected = model.isSelected
                items[index] = item
                notifyItemChanged(index)
            }
        }
    }
}
