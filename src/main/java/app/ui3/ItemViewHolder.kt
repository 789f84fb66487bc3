/*
 * Shows one ListEntry with a title, an optional subtitle, an icon looked up by drawable name, a
 * selection highlight and an optional delete button. bind stores the entry. The one click handler
 * registered in init sends taps on the delete icon to onItemDelete and taps elsewhere on the item
 * to onItemClick, both with that stored entry. bind must run before any click, because the handler
 * dereferences the entry with !!.
 */
package app.ui3

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.ListEntry
import com.syrivel.photometrics.R
import com.bumptech.glide.Glide

class ItemViewHolder(view: View, private val listener: ItemListener) :
    RecyclerView.ViewHolder(view), View.OnClickListener {
    interface ItemListener {
        fun onItemClick(item: ListEntry)
        fun onItemDelete(item: ListEntry)
    }

    private val root: View = view.findViewById(R.id.rootView)
    private val title: TextView = view.findViewById(R.id.title)
    private val subtitle: TextView = view.findViewById(R.id.subTitle)
    private val image: ImageView = view.findViewById(R.id.image)
    private val delete: ImageView = view.findViewById(R.id.delete)
    private var product: ListEntry? = null
    fun bind(item: ListEntry?, hasDelete: Boolean) {
        // With no context it returns before touching anything, so the views and the stored entry
        // keep whatever they showed before.
        val context = image.context ?: return
        title.text = item!!.title
        if (item.subtitle != null) {
            subtitle.text = item.subtitle
            subtitle.visibility = View.VISIBLE
        } else {
            subtitle.visibility = View.GONE
        }
        // getIdentifier turns the icon name into a drawable resource id at runtime and returns 0
        // when no drawable has that name.
        Glide.with(context)
            .load(
                context.resources.getIdentifier(
                    item.iconName,
                    "drawable",
                    context.packageName
                )
            )
            .into(image)
        root.setBackgroundColor(
            if (item.isSelected) ContextCompat.getColor(
                context,
                R.color.selected_list_item_background
            ) else Color.TRANSPARENT
        )
        delete.visibility = if (hasDelete) View.VISIBLE else View.GONE
        // Stored so that clicks report the entry this recycled holder currently shows.
        product = item
    }

    override fun onClick(view: View) {
        // Only the delete icon's id counts as a delete; a tap on the whole item view takes the
        // other branch.
        if (view.id == delete.id) {
            listener.onItemDelete(product!!)
        } else {
            listener.onItemClick(product!!)
        }
    }

    init {
        delete.setOnClickListener(this)
        view.setOnClickListener(this)
    }
}
