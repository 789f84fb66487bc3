/*
 * Filters all products by a case-insensitive substring match on the name and shows the matches, or
 * the empty view for a null or empty query.
 */
package app.photo.presenter

import app.zalbevia.LightDatabase
import app.ui.ErrorSink
import app.zalbevia.model.Product
import java.util.Locale

class SearchPresenter {

    lateinit var db: LightDatabase

    private var view: SearchView? = null
    private var items: List<Product>? = null

    interface SearchView: ErrorSink {
        fun showResults(results: List<Product>)
        fun showEmpty()
    }

    fun setView(view: SearchView) { this.view = view }

    fun search(query: String?) {
        // All products are loaded on the first search and reused afterwards, so later database
        // changes are not seen.
        if (items == null) items = db.getAllProducts()
        if (query.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            val list = items!!
                .filter { it.name.lowercase(Locale.US).contains(query.lowercase(Locale.US)) }
                .toList()
            view?.showResults(list)
        }
    }
}
