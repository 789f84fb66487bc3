/*
 * Shows a mixed list of ChannelRow items, drawing Section entries with the section layout and all
 * others with the channel layout. getItemViewType picks the type from the item's class, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder casts by holder class, so the
 * type at each position matches its holder.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Channel
import app.model.ChannelRow
import app.model.Section
import app.ui3.ChannelViewHolder
import app.ui3.SectionViewHolder
import com.syrivel.photometrics.R

class DmxChannelAdapter(private val tableItems: List<ChannelRow>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val channelViewType = 0 // View type for Channel items
    /**
     * onCreateViewHolder gives a section holder to any view type other than channelViewType.
     */
    private val sectionViewType = 1 // View type for Section items

    fun getItems(): List<ChannelRow> = tableItems

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            val section = tableItems[position] as Section
            // The callback stores the new state on the Section and redraws only that row, so the
            // list and the item count stay the same. It uses the position captured at this bind.
            holder.bind(section) { expanded ->
                // Handle section expansion/collapse
                section.expanded = expanded
                notifyItemChanged(position)
            }
        } else if (holder is ChannelViewHolder) {
            val channel = tableItems[position] as Channel
            holder.bind(channel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == channelViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.dmx_channel,
                parent,
                false
            )
            ChannelViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dmx_channel_section, parent, false)
            SectionViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return tableItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (tableItems[position] is Section) sectionViewType else channelViewType
    }
}
