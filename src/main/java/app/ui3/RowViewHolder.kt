/*
 * Shows one simple list row with text, optional horizontal centring, an optional delete button and
 * a selected-row background. Clicks report only the adapter position. init registers this holder
 * for both the delete button and the whole row, and onClick picks onRowDelete or onRowClick by the
 * clicked view's id.
 */
package app.ui3

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.lists.SimpleListAdapter
import com.syrivel.photometrics.R

class RowViewHolder(view: View, private val listener: RowListener) :
    RecyclerView.ViewHolder(view), View.OnClickListener {
    interface RowListener {
        fun onRowClick(position: Int)
        fun onRowDelete(position: Int)
    }

    private val root: View = view.findViewById(R.id.rootView)
    private val text: TextView = view.findViewById(R.id.text)
    private val deleteButton: ImageView = view.findViewById(R.id.delete)
    fun bind(item: SimpleListAdapter.ListItem?, centered: Boolean, hasDelete: Boolean) {
        // The item must be non-null, or the !! throws.
        text.text = item!!.name
        text.gravity = if (centered) Gravity.CENTER_HORIZONTAL else Gravity.NO_GRAVITY
        deleteButton.visibility = if (hasDelete) View.VISIBLE else View.GONE
        val context = root.context
        // Without a context, the background keeps whatever colour the recycled view last had.
        if (context != null) {
            root.setBackgroundColor(
                if (item.selected) ContextCompat.getColor(
                    context,
                    R.color.selected_list_item_background
                ) else Color.TRANSPARENT
            )
        }
    }

    override fun onClick(view: View) {
        // The position may be NO_POSITION (-1) while the row is being removed; either listener
        // receives it unchecked.
        if (view.id == R.id.delete) {
            listener.onRowDelete(adapterPosition)
        } else {
            listener.onRowClick(adapterPosition)
        }
    }

    init {
        deleteButton.setOnClickListener(this)
        view.setOnClickListener(this)
    }
}
