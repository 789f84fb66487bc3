package presenter

import android.content.Context
import app.photo.presenter.ProductDetailPresenter
import app.zalbevia.LightDatabase
import app.zalbevia.ProjectRepository

/**
 * Builds the product detail's ProductDetailPresenter with the app's LightDatabase and ProjectRepository and
 * the given view.
 */
object ProductDetailPresenterFactory {

    @JvmStatic
    fun create(context: Context, view: ProductDetailPresenter.ProductDetailView?): ProductDetailPresenter {
        val presenter = ProductDetailPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.repository = ProjectRepository.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
