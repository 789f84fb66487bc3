package presenter

import android.content.Context
import app.photo.presenter.XyPresenter
import calculator.XyCalculator

/**
 * Creates the XY tool's XyPresenter with its calculator and its view.
 */
object XyPresenterFactory {

    @JvmStatic
    fun create(context: Context, view: XyPresenter.XyView?): XyPresenter {
        val presenter = XyPresenter()
        presenter.xyCalculator = XyCalculator()
        presenter.setView(view)
        return presenter
    }
}
