package app.photo.presenter

import android.content.Context
import app.zalbevia.LightDatabase

/**
 * Builds the LightGroupPresenter of the compare selection screen, with the app's LightDatabase
 * and the given view.
 */
object CompareLightsSelectionPresenter {

    @JvmStatic
    fun getInstance(context: Context, view: LightGroupPresenter.LightGroupView): LightGroupPresenter {
        val presenter = LightGroupPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
