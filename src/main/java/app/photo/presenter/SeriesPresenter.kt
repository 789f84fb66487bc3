/*
 * Walks the distinct series names and shows each series' sub-series, skipping any series left with
 * none. With cctOnly set, a sub-series is kept only if one of its modes contains "cct" in any
 * case.
 */
package app.photo.presenter

import app.zalbevia.LightDatabase
import app.zalbevia.model.ChannelItem
import java.util.Locale

class SeriesPresenter {

    lateinit var db: LightDatabase

    private var view: SeriesView? = null

    interface SeriesView {
        fun showSubSeries(series: String, subSeries: List<ChannelItem>)
    }

    fun setView(view: SeriesView) { this.view = view }

    fun loadSeries(cctOnly: Boolean) {
        val series = db.getDmxSeries().toList().map { it.name }.distinct()
        for (s in series) {
            val subSeries = db.getDmxSubSeries(s)
                .filter { !cctOnly || matchesCct(s, it) }
            if (subSeries.isEmpty()) continue
            view?.showSubSeries(s, subSeries)
        }
    }

    private fun matchesCct(series: String, channel: ChannelItem): Boolean {
        val modes = db.getDmxModes(series, channel.name)
        return modes.any { it.lowercase(Locale.US).contains("cct") }
    }
}
