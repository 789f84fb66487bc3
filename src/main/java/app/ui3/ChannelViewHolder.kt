/*
 * Shows one Channel as its name above a nested list of its DMX rows. Each holder builds one row
 * adapter in init, and bind refills it.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Channel
import app.ui.lists.DmxChannelRowAdapter
import com.syrivel.photometrics.R

class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val name = view.findViewById<TextView>(R.id.name)
    private val rowAdapter = DmxChannelRowAdapter()
    fun bind(channel: Channel) {
        name.text = channel.name
        // The adapter is created once per holder, so rebinding a recycled view swaps the rows
        // instead of building a new adapter.
        rowAdapter.setItems(channel.rows)
    }

    init {
        val rows = view.findViewById<RecyclerView>(R.id.rows)
        // Nested scrolling is off, so the inner row list does not scroll on its own inside the
        // outer list.
        rows.isNestedScrollingEnabled = false
        rows.setHasFixedSize(true)
        rows.layoutManager = LinearLayoutManager(view.context)
        rows.adapter = rowAdapter
    }
}
