package app.zalbevia.model

/**
 * A named group as LightDatabase reads it (product group, category or DMX series), with its sort key.
 */
data class SeriesGroup(val name: String, val sortName: String?)
