package presenter

import android.content.Context
import app.photo.presenter.PresetListPresenter
import app.zalbevia.LightDatabase

/**
 * Creates the PresetListPresenter of a category's product list.
 */
object ProductListPresenterFactory {

    @JvmStatic
    fun create(context: Context, view: PresetListPresenter.PresetListView): PresetListPresenter {
        val presenter = PresetListPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
