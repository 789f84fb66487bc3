/*
 * Groups channel rows under a named, collapsible heading with an enabled flag and a nesting level.
 */
package app.model

class Section(val name: String, var expanded: Boolean, val enabled: Boolean, val nestLevel: Int, val items: MutableList<ChannelRow>): ChannelRow {
}
