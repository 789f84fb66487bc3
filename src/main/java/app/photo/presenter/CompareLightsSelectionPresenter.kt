package app.photo.presenter

import android.content.Context
import app.zalbevia.LightDatabase

/**
 * Builds the ChannelGroupPresenter of the compare selection screen, with the app's LightDatabase
 * and the given view.
 */
object CompareLightsSelectionPresenter {

    @JvmStatic
    fun getInstance(context: Context, view: ChannelGroupPresenter.ChannelGroupView): ChannelGroupPresenter {
        val presenter = ChannelGroupPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
