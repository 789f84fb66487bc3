/*
 * Loads the distinct light group names and the products for each, then passes both to the view; a
 * name listed twice is queried once.
 */
package app.photo.presenter

import app.zalbevia.LightDatabase
import app.ui.ErrorSink
import app.zalbevia.model.Product

class LightGroupPresenter {

    lateinit var db: LightDatabase

    private var view: LightGroupView? = null

    interface LightGroupView: ErrorSink {
        fun showGroups(groups: List<String>, productsByGroup: Map<String, List<Product>>)
    }

    fun setView(view: LightGroupView) { this.view = view }

    fun loadGroups() {
        val groups = db.getLightGroups().toList().map { it.name }.distinct()
        // One product query runs per distinct name.
        val productsByGroup = groups.associateWithTo(HashMap()) { db.getProductsByGroup(it).toList() }
        view?.showGroups(groups, productsByGroup)
    }
}
