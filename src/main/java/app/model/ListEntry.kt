/*
 * Holds one selectable list entry and orders entries by title, then by subtitle.
 */
package app.model

class ListEntry : Comparable<ListEntry> {
    var id = 0
    var code: String? = null
    var title: String? = null
    var subtitle: String? = null
    var iconName: String? = null
    var isSelected = false
    /**
     * Titles must be non-null on both sides, or the !! throws. When this subtitle is set, the
     * other's must be set too. If this subtitle is null, entries with equal titles compare as 0.
     */
    override fun compareTo(other: ListEntry): Int {
        if (title!!.compareTo(other.title!!) < 0) {
            return -1
        }
        if (title!!.compareTo(other.title!!) > 0) {
            return 1
        }
        if (subtitle != null && subtitle!!.compareTo(other.subtitle!!) < 0) {
            return -1
        }
        return if (subtitle != null && subtitle!!.compareTo(other.subtitle!!) > 0) {
            1
        } else 0
    }
}
