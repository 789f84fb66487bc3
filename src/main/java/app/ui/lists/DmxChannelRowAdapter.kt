/*
 * Shows a list of DmxRow entries, one holder per row, with data supplied only through setItems.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.DmxRow
import app.ui3.DmxValueViewHolder
import com.syrivel.photometrics.R

class DmxChannelRowAdapter : RecyclerView.Adapter<DmxValueViewHolder>() {

    private var rows: MutableList<DmxRow> = mutableListOf()

    override fun onBindViewHolder(holder: DmxValueViewHolder, position: Int) {
        holder.bind(rows[position]);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DmxValueViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dmx_channel_row, parent, false)
        return DmxValueViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rows.size;
    }

    fun setItems(items: MutableList<DmxRow>) {
        // Keeps the caller's list rather than a copy, so later edits to it appear after the next
        // notify.
        rows = items
        notifyDataSetChanged()
    }
}
