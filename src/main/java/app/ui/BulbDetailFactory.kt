package app.ui

import android.content.Context

/**
 * Builds the bulb details view shown in the compare table's info dialog.
 */
object BulbDetailFactory {

    @JvmStatic
    fun build(context: Context?): LampSpecsView = LampSpecsView_.build(context)
}
