package presenter

import android.content.Context
import app.photo.presenter.CctFilterPresenter
import app.zalbevia.LightDatabase

/**
 * Builds the CctFilterPresenter of the DMX series list, with the app's LightDatabase and the given
 * view.
 */
object SeriesPresenterFactory {

    @JvmStatic
    fun create(context: Context, view: CctFilterPresenter.CctFilterView): CctFilterPresenter {
        val presenter = CctFilterPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
