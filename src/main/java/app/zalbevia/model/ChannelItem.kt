package app.zalbevia.model

/**
 * A DMX sub-series as LightDatabase reads it: its name and the name of its image.
 */
data class ChannelItem(val name: String, val image: String?)
