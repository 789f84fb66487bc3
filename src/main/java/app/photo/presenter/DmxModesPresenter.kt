package app.photo.presenter

import android.content.Context
import app.zalbevia.LightDatabase

/**
 * Builds the OptionPresenter of the DMX modes list, with the app's LightDatabase and the given view.
 */
object DmxModesPresenter {

    @JvmStatic
    fun getInstance(context: Context, view: OptionPresenter.OptionView): OptionPresenter {
        val presenter = OptionPresenter()
        presenter.db = LightDatabase.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
