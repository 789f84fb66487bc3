package presenter

import android.content.Context
import app.photo.presenter.EntryLookup
import app.zalbevia.LightDatabase

/**
 * Gives the light distribution screen its EntryLookup, reading graphs from the app's LightDatabase.
 * The screen has no view for it to report to, so view is not used.
 */
object ChartPresenter {

    @JvmStatic
    fun getInstance(context: Context, view: Any?): EntryLookup {
        val lookup = EntryLookup()
        lookup.db = LightDatabase.getInstance(context)
        return lookup
    }
}
