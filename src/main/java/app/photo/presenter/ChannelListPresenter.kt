/*
 * Fetches the channels for a series, sub-series and mode and hands them to the view in display
 * order. The channels are sorted by number and then walked once. Each ungrouped channel keeps its
 * place, and each run of grouped channels between them is buffered and reordered. db must be
 * assigned before loadChannels runs.
 */
package app.photo.presenter

import app.zalbevia.LightDatabase
import app.zalbevia.model.Channel

class ChannelListPresenter {

    lateinit var db: LightDatabase

    private var view: ChannelListView? = null

    interface ChannelListView {
        fun showChannels(channels: List<Channel>)
    }

    fun setView(view: ChannelListView) { this.view = view }

    fun loadChannels(series: String, subSeries: String, mode: String) {
        // With no view attached, the query and sort still run, but the result is dropped.
        view?.showChannels(sortChannels(db.getDmxChannels(series, subSeries, mode)))
    }

    // Ungrouped channels stay in number order; each run of grouped channels between them is sorted by priority.
    private fun sortChannels(channels: List<Channel>): List<Channel> {
        val comparator = compareBy<Channel> { it.channelNumber }
        val sorted = channels.sortedWith(comparator)

        val result = mutableListOf<Channel>()
        val groupBuffer = mutableListOf<Channel>()
        for (ch in sorted) {
            if (isUngrouped(ch)) {
                if (groupBuffer.isNotEmpty()) {
                    result.addAll(sortByPriority(groupBuffer))
                    groupBuffer.clear()
                }
                result.add(ch)
            } else {
                groupBuffer.add(ch)
            }
        }
        // Flushes the run left after the last ungrouped channel; an empty buffer adds nothing.
        result.addAll(sortByPriority(groupBuffer))
        return result
    }

    /**
     * A channel counts as grouped if any one of the three group fields is set.
     */
    private fun isUngrouped(ch: Channel): Boolean =
        ch.groupId == null && ch.groupName == null && ch.groupRole == null

    private fun sortByPriority(channels: List<Channel>): List<Channel> {
        return channels.sortedWith(Comparator { a, b -> compareChannels(a, b) })
    }

    /**
     * An order field decides only when both channels have it and the values differ; otherwise the
     * next field is tried, and channel number settles what remains. For example, groupOrder 1
     * against null falls through to subGroupOrder.
     */
    private fun compareChannels(a: Channel, b: Channel): Int {
        if (a.groupOrder != null && b.groupOrder != null) {
            val cmp = a.groupOrder!!.compareTo(b.groupOrder!!)
            if (cmp != 0) return cmp
        }
        if (a.subGroupOrder != null && b.subGroupOrder != null) {
            val cmp = a.subGroupOrder!!.compareTo(b.subGroupOrder!!)
            if (cmp != 0) return cmp
        }
        if (a.itemOrder != null && b.itemOrder != null) {
            val cmp = a.itemOrder!!.compareTo(b.itemOrder!!)
            if (cmp != 0) return cmp
        }
        return a.channelNumber.compareTo(b.channelNumber)
    }
}
