package app.photo.presenter

import android.content.Context
import app.zalbevia.LightDatabase
import app.zalbevia.ProjectRepository

/**
 * Builds the LightSelectionPresenter of the compare table screen, with the app's LightDatabase,
 * ProjectRepository and the given view.
 */
object CompareLightsTablePresenter {

    @JvmStatic
    fun getInstance(context: Context, view: LightSelectionPresenter.LightSelectionView): LightSelectionPresenter {
        val presenter = LightSelectionPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.repository = ProjectRepository.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
