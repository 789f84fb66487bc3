/*
 * Hosts a DMX picker as child fragments: first a series list, then that series' modes, then a data
 * table for the chosen mode. showSeriesPicker places the series list in the main container without
 * a back-stack entry. Picking a series or a mode replaces a container and adds a back-stack entry,
 * so Back returns one level. On tablets the modes and the table go to separate detail containers,
 * while on phones each replaces the main container.
 */
package app.ui2

import android.view.View
import androidx.fragment.app.Fragment
import com.syrivel.photometrics.R
import org.androidannotations.annotations.ViewById

open class SeriesHostFragment : Fragment(), SeriesListFragment.ItemSelectionListener, ModeListFragment.ModeSelectionListener {

    @ViewById(R.id.detail2Divider)
    lateinit var detail2Divider: View

    override fun onModeSelected(series: String, subSeries: String, mode: String) {
        val fragment = DmxDataTableFragment.newInstance().setSeries(series).setSubSeries(subSeries).setMode(mode).build()
        val isTwoPane = this.isTwoPane
        // On tablets the table goes to the second detail pane, next to the mode list.
        childFragmentManager.beginTransaction().replace(if (isTwoPane) R.id.detail2Fragment else R.id.fragment, fragment, ChannelFragment::class.java.name)
                .addToBackStack(ChannelFragment::class.java.name).commit()
    }

    protected fun showSeriesPicker() {
        val seriesList = DmxSeriesFragment()
        seriesList.setListener(this)
        childFragmentManager.beginTransaction().replace(R.id.fragment, seriesList).commit()
    }

    override fun onItemSelected(series: String, subSeries: String) {
        val detail = DmxModesFragment.newInstance().setSeries(series).setSubSeries(subSeries).build()
        detail.setListener(this)
        if (isTwoPane) {
            detail2Divider.visibility = View.VISIBLE
        }
        val oneOrTwo = if (isTwoPane) R.id.detailFragment else R.id.fragment
        childFragmentManager.beginTransaction().replace(oneOrTwo, detail, ModeListFragment::class.java.name)
                .addToBackStack(ModeListFragment::class.java.name).commit()
    }

    /**
     * Read from resources on each access, so it follows the current configuration.
     */
    private val isTwoPane: Boolean get() = resources.getBoolean(R.bool.isTablet)
}
