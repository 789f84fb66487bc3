package app.photo.presenter

import android.content.Context
import app.zalbevia.LightDatabase

/**
 * Builds the ChannelListPresenter of the DMX channel table, with the app's LightDatabase and the
 * given view.
 */
object DmxDataTablePresenter {

    @JvmStatic
    fun getInstance(context: Context, view: ChannelListPresenter.ChannelListView): ChannelListPresenter {
        val presenter = ChannelListPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
