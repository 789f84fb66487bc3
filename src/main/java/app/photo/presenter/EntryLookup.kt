package app.photo.presenter

import app.zalbevia.LightDatabase
import lighting.model.Graph

class EntryLookup {

    lateinit var db: LightDatabase

    private var items: List<Graph> = emptyList()

    private var itemsLightId: Int? = null

    fun findEntry(lightId: Int, cct: Int): Graph {
        // Loaded while the list is empty or holds another light's graphs, so an empty result is
        // fetched again next call.
        if (items.isEmpty() || itemsLightId != lightId) {
            items = db.getGraphs(lightId)
            itemsLightId = lightId
        }
        // Throws NoSuchElementException when no graph has this color.
        return items.first { it.color == cct }
    }
}
