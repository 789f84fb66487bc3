package app.photo.presenter

import app.zalbevia.LightDatabase
import lighting.model.Graph

class EntryLookup {

    lateinit var db: LightDatabase

    private var items: List<Graph> = emptyList()

    fun findEntry(lightId: Int, cct: Int): Graph {
        // Loaded only while the list is empty, so an empty result is fetched again next call.
        if (items.isEmpty()) items = db.getGraphs(lightId)
        // Throws NoSuchElementException when no graph has this color.
        return items.first { it.color == cct }
    }
}
