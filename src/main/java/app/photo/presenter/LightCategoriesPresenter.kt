/*
 * Each call builds a new SearchPresenter, gives it the database from
 * LightDatabase.getInstance(context), attaches the given view and returns it; nothing is kept
 * between calls.
 */
package app.photo.presenter

import android.content.Context
import app.zalbevia.LightDatabase

/**
 * Creates the SearchPresenter of the light categories screen.
 */
object LightCategoriesPresenter {

    @JvmStatic
    fun getInstance(context: Context, view: SearchPresenter.SearchView): SearchPresenter {
        val presenter = SearchPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
