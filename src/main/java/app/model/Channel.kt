/*
 * Holds a named channel and its DMX rows as one ChannelRow entry.
 */
package app.model

import app.zalbevia.model.DmxRow

class Channel(val name: String, val rows: MutableList<DmxRow>): ChannelRow {
}
