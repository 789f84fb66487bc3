/*
 * Shows the products of the category named by title in a RecyclerView. The list swaps between
 * grouped expandable sections, filled by showProducts, and a flat result list, filled by
 * showFilteredProducts. Every text change clears both and asks the presenter to search again.
 * Selecting an entry in either adapter resets earlier selection, marks the entry and asks the host
 * activity, through NavigationListener, to open that product.
 */
package app.ui2

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.Product
import app.mapper.ProductMapper
import app.model.ListEntry
import app.photo.presenter.ProductListPresenter
import app.sections.SectionListAdapter
import app.ui.ExpandableSection
import app.ui.lists.ImageListAdapter
import com.syrivel.photometrics.R

open class SearchFragment : Fragment(), ExpandableSection.SectionHeaderListener, ExpandableSection.SectionItemListener, ProductListPresenter.ProductListView, SearchView.OnQueryTextListener, ImageListAdapter.OnImageSelectedListener {

    @JvmField
    var title: String? = null

    lateinit var toolbar: Toolbar
    lateinit var searchView: SearchView
    lateinit var list: RecyclerView

    lateinit var presenter: ProductListPresenter

    private lateinit var sectionAdapter: SectionListAdapter
    private lateinit var searchResultAdapter: ImageListAdapter

    private fun clearResults() {
        // Selection can sit in either adapter, so both are reset. collapseAll runs on every
        // section, and the cast holds because only ExpandableSection instances are ever added
        // here.
        searchResultAdapter.deselectAll()

        for (i in 0 until sectionAdapter.sectionCount) {
            (sectionAdapter.getSection(i) as ExpandableSection).collapseAll()
        }
    }

    private fun refreshAdapters() {
        searchResultAdapter.notifyDataSetChanged()
        sectionAdapter.notifyDataSetChanged()
    }

    interface NavigationListener {
        fun onBack2()

        fun openProduct(id: Int, title: String)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Searching already happens on each text change, so submit only drops focus; returning
        // true marks the submit as handled.
        searchView.clearFocus()
        return true
    }

    /**
     * Sections and results are cleared before each search because showProducts appends sections.
     * Without this, results from earlier queries would pile up.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        sectionAdapter.clearSections()
        sectionAdapter.notifyDataSetChanged()

        searchResultAdapter.clearItems()

        presenter.search(newText)
        return true
    }

    override fun onExpandedChanged(isExpanded: Boolean) {
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onItemSelected(item: ListEntry) {
        clearResults()

        item.isSelected = true
        refreshAdapters()

        // The cast throws ClassCastException if the host activity does not implement
        // NavigationListener, and the !! fails when detached. The entry's title must be non-null.
        val navigator = activity as NavigationListener?
        navigator!!.openProduct(item.id, item.title!!)
    }

    override fun onItemSelected(section: String, item: ListEntry) {
        clearResults()

        item.isSelected = true
        refreshAdapters()

        val navigator = activity as NavigationListener?
        navigator!!.openProduct(item.id, item.title!!)
    }

    protected fun setupViews() {
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener { (activity as NavigationListener?)!!.onBack2() }

        searchView.queryHint = getString(R.string.search_in, title)

        // Both adapters exist before the presenter is attached and reloaded, because its callbacks
        // write into them.
        sectionAdapter = SectionListAdapter()
        searchResultAdapter = ImageListAdapter(this)

        presenter.setView(this)
        // The second argument is true only when the title equals the discontinued string resource;
        // title must be set before setupViews runs.
        presenter.setCategory(title!!, title == getString(R.string.discontinued))
        presenter.reload()
        list.layoutManager = LinearLayoutManager(context)

        searchView.setOnQueryTextListener(this)

        // On tablets the first item of the first section is opened at once, but only if reload
        // delivered a section with items before returning.
        if (resources.getBoolean(R.bool.isTablet)) {
            if (sectionAdapter.itemCount > 0) {
                if (sectionAdapter.getSectionAt(0).itemCount > 0) {
                    onItemSelected((sectionAdapter.getSectionAt(0) as ExpandableSection).getItem(0))
                }
            }
        }
    }

    override fun showProducts(group: String, products: List<Product>) {
        // A null context means the fragment is detached, so results arriving late are dropped.
        if (context == null) {
            return
        }

        sectionAdapter.addSection(ExpandableSection(group, ProductMapper.toProductEntries(products, false), this, this, R.layout.image_list_item))
        sectionAdapter.notifyDataSetChanged()

        // Each call attaches the section adapter, so the list switches back from search results to
        // the grouped view.
        list.adapter = sectionAdapter
    }

    override fun showError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showFilteredProducts(products: List<Product>) {
        if (context == null) {
            return
        }

        searchResultAdapter.setItems(ProductMapper.toProductEntries(products, true))
        list.adapter = searchResultAdapter
    }

}
