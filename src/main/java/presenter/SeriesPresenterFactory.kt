package presenter

import android.content.Context
import app.photo.presenter.SeriesPresenter
import app.zalbevia.LightDatabase

/**
 * Builds the SeriesPresenter of the DMX series list, with the app's LightDatabase and the given
 * view.
 */
object SeriesPresenterFactory {

    @JvmStatic
    fun create(context: Context, view: SeriesPresenter.SeriesView): SeriesPresenter {
        val presenter = SeriesPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
