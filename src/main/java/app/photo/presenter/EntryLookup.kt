package app.photo.presenter

import app.zalbevia.LightDatabase
import lighting.model.Graph

class EntryLookup {

    lateinit var db: LightDatabase

    private var items: List<Graph> = emptyList()

    private var itemsConfigurationId: Int? = null

    fun findEntry(configurationId: Int, color: Int): Graph {
        // Loaded while the list is empty or holds another configuration's graphs, so an empty result is
        // fetched again next call.
        if (items.isEmpty() || itemsConfigurationId != configurationId) {
            items = db.getGraphs(configurationId)
            itemsConfigurationId = configurationId
        }
        // Throws NoSuchElementException when no graph has this color.
        return items.first { it.color == color }
    }
}
