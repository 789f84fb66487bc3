package app.photo.presenter

import android.content.Context
import app.zalbevia.LightDatabase
import calculator.DmxConverter

/**
 * Builds the DmxPresenter of the CCT to DMX converter, with a DmxConverter over the app's
 * LightDatabase. The view attaches itself later (DmxPresenter.attach), once its widgets are bound.
 */
object CctDmxConverterPresenter {

    @JvmStatic
    fun getInstance(context: Context, view: DmxPresenter.DmxView): DmxPresenter {
        val presenter = DmxPresenter()
        presenter.converter = DmxConverter(LightDatabase.getInstance(context))
        return presenter
    }
}
