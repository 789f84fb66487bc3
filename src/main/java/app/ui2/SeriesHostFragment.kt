package app.ui2

import android.view.View
import androidx.fragment.app.Fragment
import com.syrivel.photometrics.R
import org.androidannotations.annotations.ViewById

open class SeriesHostFragment : Fragment(), SeriesListFragment.ItemSelectionListener, ModeListFragment.ModeSelectionListener {

    @ViewById(R.id.detail2Divider)
    lateinit var detail2Divider: View

    /**
     * On tablets the data table goes into the second detail container. Otherwise it goes into the
     * single main container.
     */
    override fun onModeSelected(series: String, subSeries: String, mode: String) {
        val fragment = DmxDataTableFragment.newInstance().series(series).subSeries(subSeries).mode(mode).build()
        val isTwoPane = this.isTwoPane
        T0().m().r(if (isTwoPane) R.id.detail2Fragment else R.id.fragment, fragment, ChannelFragment::class.java.name)
                .g(ChannelFragment::class.java.name).i()
    }

    protected fun showSeriesPicker() {
        val seriesList = DmxSeriesFragment()
        seriesList.setListener(this)
        T0().m().q(R.id.fragment, seriesList).i()
    }

    /**
     * On tablets the modes list fills the first detail container and the divider becomes visible.
     * Phones use the main container.
     */
    override fun onItemSelected(series: String, subSeries: String) {
        val detail = DmxModesFragment.newInstance().series(series).subSeries(subSeries).build()
        detail.setListener(this)
        if (isTwoPane) {
            detail2Divider.visibility = View.VISIBLE
        }
        val oneOrTwo = if (isTwoPane) R.id.detailFragment else R.id.fragment
        T0().m().r(oneOrTwo, detail, ModeListFragment::class.java.name)
                .g(ModeListFragment::class.java.name).i()
    }

    /**
     * This is the same isTablet flag that decides the column count when comparing lights.
     */
    private val isTwoPane: Boolean get() = resources.getBoolean(R.bool.isTablet)
}
