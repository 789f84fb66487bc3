/*
 * Looks up a product by id and shows it to the view as a configurable fixture, together with the
 * repository's imperial-units setting.
 */
package app.photo.presenter

import app.zalbevia.LightDatabase
import app.zalbevia.ProjectRepository
import app.ui.ErrorSink
import lighting.model.ConfigurableFixture

class LightSelectionPresenter {

    lateinit var repository: ProjectRepository
    lateinit var db: LightDatabase

    private var view: LightSelectionView? = null

    interface LightSelectionView: ErrorSink {
        fun showLight(light: ConfigurableFixture, imperial: Boolean)
    }

    fun setView(view: LightSelectionView) { this.view = view }

    fun selectLight(productId: Int) {
        // The cast throws ClassCastException if the product is not a ConfigurableFixture.
        val light = db.getProduct(productId) as ConfigurableFixture
        view?.showLight(light, repository.isImperial)
    }
}
