/*
 * Declares one query for whether an object is currently selected.
 */
package app.ui2

interface Selectable {
    fun isSelected(): Boolean
}
