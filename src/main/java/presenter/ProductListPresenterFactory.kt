/*
 * Each call makes a new ProductListPresenter, gives it the app's LightDatabase from
 * getInstance(context), then sets the view, so the database is in place before the view is
 * attached.
 */
package presenter

import android.content.Context
import app.photo.presenter.ProductListPresenter
import app.zalbevia.LightDatabase

/**
 * Creates the ProductListPresenter of a category's product list.
 */
object ProductListPresenterFactory {

    @JvmStatic
    fun create(context: Context, view: ProductListPresenter.ProductListView): ProductListPresenter {
        val presenter = ProductListPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
