package presenter

import android.content.Context
import app.photo.presenter.ProjectPresenter
import app.zalbevia.LightDatabase
import app.zalbevia.ProjectRepository

/**
 * Creates the project screen's ProjectPresenter with the app's ProjectRepository and LightDatabase.
 * The view is attached without listeners; the screen attaches again once its views are bound.
 */
object ProjectPresenterFactory {

    @JvmStatic
    fun create(context: Context, view: ProjectPresenter.ProjectView): ProjectPresenter {
        val presenter = ProjectPresenter()
        presenter.repository = ProjectRepository.getInstance(context)
        presenter.db = LightDatabase.getInstance(context)
        presenter.attach(view, false)
        return presenter
    }
}
