/*
 * Swaps child fragments inside this fragment's own child fragment manager. showCctPicker places a
 * CCT-only series list in R.id.fragment, and picking an entry opens a converter for the chosen
 * sub-series.
 */
package app.ui2

import androidx.fragment.app.Fragment
import com.syrivel.photometrics.R

open class SeriesFragment : Fragment(), SeriesListFragment.ItemSelectionListener {

    /**
     * Read from the isTablet boolean resource.
     */
    private fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.isTablet)
    }

    /**
     * The picker reports back to this fragment's onItemSelected. It replaces R.id.fragment without
     * a back-stack entry.
     */
    protected fun showCctPicker() {
        val fragmentBuilder = DmxSeriesFragment.newInstance().setCctOnly(true)
        fragmentBuilder.build()
            .apply {
                setListener(this@SeriesFragment)
                this@SeriesFragment.childFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment,
                        this
                    )
                    .commit()
            }
    }

    /**
     * On tablets the converter fills R.id.detailFragment beside the list. Otherwise it replaces
     * the list in R.id.fragment, and the back-stack entry lets Back return to it.
     */
    override fun onItemSelected(series: String, subSeries: String) {
        val builder = CctDmxConverterFragment.newInstance().setDmxSubSeries(subSeries)
        childFragmentManager.beginTransaction()
            .replace(
                if (isTablet()) R.id.detailFragment else R.id.fragment,
                builder.build(),
                DmxFragment::class.java.name
            )
            .addToBackStack(DmxFragment::class.java.name)
            .commit()
    }
}
