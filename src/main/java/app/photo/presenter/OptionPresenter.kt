/*
 * Passes the modes the database returns for a series and sub-series to the view unchanged, and
 * sends nothing while no view is attached.
 */
package app.photo.presenter

import app.zalbevia.LightDatabase

class OptionPresenter {

    lateinit var db: LightDatabase

    private var view: OptionView? = null

    interface OptionView {
        fun showOptions(modes: List<String>)
    }

    fun setView(view: OptionView) { this.view = view }

    fun loadOptions(series: String, subSeries: String) {
        view?.showOptions(db.getDmxModes(series, subSeries))
    }
}
