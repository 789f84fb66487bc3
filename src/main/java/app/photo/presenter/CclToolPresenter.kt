package app.photo.presenter

import android.content.Context
import app.zalbevia.ProjectRepository
import calculator.CclCalculator

/**
 * Creates the CCL tool's BallastPresenter with its calculator, the app's ProjectRepository (unit
 * choice) and its view.
 */
object CclToolPresenter {

    @JvmStatic
    fun getInstance(context: Context, view: BallastPresenter.BallastView?): BallastPresenter {
        val presenter = BallastPresenter()
        presenter.cclCalculator = CclCalculator()
        presenter.repository = ProjectRepository.getInstance(context)
        presenter.setView(view)
        return presenter
    }
}
