package app.model

import app.data.DmxRow

/**
 * Listed among a Section's items through ChannelRow, holding its DMX rows.
 */
class Channel(val name: String, val rows: List<DmxRow>): ChannelRow {
}
