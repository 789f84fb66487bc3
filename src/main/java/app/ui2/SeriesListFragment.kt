/*
 * Lists series as expandable sections whose entries are the sub-series the presenter delivers
 * through showSubSeries, one section per call. setupList wires the adapter and presenter, then
 * loads data filtered by cctOnly. Selecting an entry collapses every section, marks the entry and
 * reports the section name and entry title to the optional listener.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.ChannelItem
import app.mapper.ProductMapper
import app.model.ListEntry
import app.photo.presenter.SeriesPresenter
import app.sections.SectionListAdapter
import app.ui.ExpandableSection
import com.syrivel.photometrics.R

open class SeriesListFragment : Fragment(), ExpandableSection.SectionHeaderListener, ExpandableSection.SectionItemListener, SeriesPresenter.SeriesView {

    lateinit var list: RecyclerView
    private lateinit var sectionAdapter: SectionListAdapter
    @JvmField
    protected var presenter: SeriesPresenter? = null

    @JvmField
    var cctOnly = false
    private var listener: ItemSelectionListener? = null

    private fun selectFirstSection() {
        // Picks item 0 of section 0 and passes that section's title along, just as a tap would.
        onItemSelected((sectionAdapter.getSectionAt(0) as ExpandableSection).title, (sectionAdapter.getSectionAt(0) as ExpandableSection).getItem(0))
    }

    override fun showSubSeries(series: String, subSeries: List<ChannelItem>) {
        // Results arriving after the fragment is detached are ignored.
        if (!isAdded) {
            return
        }

        sectionAdapter.addSection(ExpandableSection(series, ProductMapper.toChannelEntries(subSeries), this, this, R.layout.image_list_item))
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onItemSelected(section: String, item: ListEntry) {
        for (i in 0 until sectionAdapter.sectionCount) {
            (sectionAdapter.getSection(i) as ExpandableSection).collapseAll()
        }

        item.isSelected = true

        sectionAdapter.notifyDataSetChanged()

        // Without a listener the selection is only shown; the entry's title must be non-null.
        listener?.onItemSelected(section, item.title!!)
    }

    override fun onExpandedChanged(isExpanded: Boolean) {
        sectionAdapter.notifyDataSetChanged()
    }

    interface ItemSelectionListener {
        fun onItemSelected(section: String, item: String)
    }

    /**
     * The adapter must exist before the presenter is attached, because showSubSeries writes
     * into it. The presenter must be set before this runs. The tablet preselection only finds a
     * section if loadSeries delivered one before returning.
     */
    protected fun setupList() {
        list.layoutManager = LinearLayoutManager(context)

        sectionAdapter = SectionListAdapter()
        list.adapter = sectionAdapter

        presenter!!.setView(this)
        presenter!!.loadSeries(cctOnly)

        if (isTablet) {
            selectFirstSection()
        }
    }

    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    fun setListener(listener: ItemSelectionListener?) {
        // The listener is kept until replaced; passing null stops selection reports.
        this.listener = listener
    }
}
