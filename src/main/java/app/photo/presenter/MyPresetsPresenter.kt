package app.photo.presenter

import android.content.Context
import app.zalbevia.ProjectRepository

/**
 * Creates the My Presets screen's ProjectListPresenter with the app's ProjectRepository and its
 * view.
 */
object MyPresetsPresenter {

    @JvmStatic
    fun getInstance(context: Context, view: ProjectListPresenter.ProjectListView): ProjectListPresenter {
        val presenter = ProjectListPresenter()
        presenter.repository = ProjectRepository.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
