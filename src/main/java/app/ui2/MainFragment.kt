/*
 * Home screen with a search box, category shortcut buttons and a toolbar menu. setUpViews wires
 * the views and registers this fragment with the SearchPresenter. Each text change goes to
 * presenter.search. The presenter answers through showResults, which swaps the category panel for
 * the result list, or showEmpty, which swaps back. Choosing a result or a category is forwarded to
 * the hosting activity, which must implement LightSelectionListener or the cast throws
 * ClassCastException. isSelected lets the host clear an active search, returning true when it did.
 */
package app.ui2

import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ListEntry
import app.photo.presenter.SearchPresenter
import app.ui.IconTextRow
import app.ui.lists.ImageListAdapter
import com.syrivel.photometrics.R
import com.syrivel.photometrics.presentation.ui.activities.ActivityInfo_
import de.psdev.licensesdialog.LicensesDialog
import app.mapper.ProductMapper
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.ViewById
import app.zalbevia.model.Product

open class MainFragment : Fragment(), Selectable, SearchView.OnQueryTextListener, SearchPresenter.SearchView,
    ImageListAdapter.OnImageSelectedListener, Toolbar.OnMenuItemClickListener {
    /**
     * Callbacks the hosting activity must implement; the fragment casts activity to this type on
     * every selection.
     */
    interface LightSelectionListener {
        fun openProduct(id: Int, name: String)
        fun showCategories()
        fun openCategory(name: String)
    }

    @ViewById(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @ViewById(R.id.searchView)
    lateinit var searchView: SearchView
    @ViewById(R.id.categoryView)
    lateinit var categoryView: View

    @ViewById(R.id.searchResultList)
    lateinit var searchResultList: RecyclerView

    /**
     * The layout ids run in reverse: categoryButton6 is the catalog and categoryButton1 is LED.
     */
    @ViewById(R.id.categoryButton6)
    lateinit var catalogButton: IconTextRow

    @ViewById(R.id.categoryButton5)
    lateinit var ballastsButton: IconTextRow

    @ViewById(R.id.categoryButton4)
    lateinit var discontinuedButton:  IconTextRow

    @ViewById(R.id.categoryButton3)
    lateinit var tungstenButton:  IconTextRow

    @ViewById(R.id.categoryButton2)
    lateinit var daylightButton:  IconTextRow

    @ViewById(R.id.categoryButton1)
    lateinit var ledButton:  IconTextRow

    @Bean
    lateinit var presenter: SearchPresenter

    private lateinit var searchResultAdapter: ImageListAdapter

    /**
     * All rows are deselected before the new one is marked, so at most one stays selected.
     * item.title!! throws if the entry has no title.
     */
    override fun onItemSelected(item: ListEntry) {
        searchResultAdapter.deselectAll()
        item.isSelected = true
        searchResultAdapter.notifyDataSetChanged()
        (activity as LightSelectionListener).openProduct(item.id, item.title!!)
    }

    /**
     * The same localized title is both displayed and passed to openCategory, so the host receives
     * the translated string as the category name.
     */
    private fun setupCategoryButton(button: IconTextRow, title: String, imageRid: Int) {
        button.setText(title)
        button.setImageRes(imageRid)
        button.setClickable(true)
        button.setOnClickListener { onCategoryClicked(title, it) }
    }

    private fun onCategoryClicked(title: String, view: View) {
        (activity as LightSelectionListener).openCategory(title)
    }

    /**
     * Returns false for every item, including those handled here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Dialogs are built only while the fragment is attached, because context is null
            // otherwise.
            R.id.action_app_version -> {
                context?.let {
                    AlertDialog.Builder(it)
                        .setTitle(R.string.app_version)
                        .setMessage("4.7.3")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
            R.id.action_note -> {
                context?.let {
                    AlertDialog.Builder(it)
                        .setTitle(R.string.note)
                        .setMessage(R.string.note_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
            // Contact and EULA reuse one info activity, differing only in title and content string
            // resource.
            R.id.action_contact -> ActivityInfo_.intent(this)
                .title(getString(R.string.contact_title))
                .contentRes(R.string.contact).start()
            R.id.action_eula -> ActivityInfo_.intent(this)
                .title(getString(R.string.eula_title))
                .contentRes(R.string.eula).start()
            R.id.action_used_libraries -> showUsedLibraries()
        }
        return false
    }

    /**
     * Lists the notices from the raw resource and adds the app's own license.
     */
    private fun showUsedLibraries() {
        LicensesDialog.Builder(context)
            .setTitle(R.string.used_libraries)
            .setCloseText(R.string.close)
            .setNotices(R.raw.notices)
            .setIncludeOwnLicense(true)
            .build().show()
    }

    /**
     * Must run after view injection. presenter.setView comes last so that no results arrive before
     * searchResultAdapter, which showResults uses, is assigned.
     */
    protected fun setUpViews() {
        toolbar!!.inflateMenu(R.menu.main)
        toolbar?.setOnMenuItemClickListener(this)
        setupCategoryButton(ledButton, getString(R.string.led), R.drawable.cat_led_round)
        setupCategoryButton(daylightButton, getString(R.string.daylight), R.drawable.cat_daylight_round)
        setupCategoryButton(tungstenButton, getString(R.string.tungsten), R.drawable.cat_tungsten_round)

        setupCategoryButton(discontinuedButton, getString(R.string.discontinued), R.drawable.cat_discont_round)
        setupCategoryButton(ballastsButton, getString(R.string.ballasts), R.drawable.cat_ballasts_round)
        setupCategoryButton(catalogButton, getString(R.string.catalog), R.drawable.cat_catalog_round)

        searchResultAdapter = ImageListAdapter(this)
        searchResultList.setLayoutManager(LinearLayoutManager(context))
        searchResultList.setAdapter(searchResultAdapter)
        searchView!!.setOnQueryTextListener(this)
        presenter.setView(this)
    }

    /**
     * A search is started on every keystroke, not only on submit.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        presenter.search(newText)
        return true
    }

    /**
     * Because change events already searched, submit only clears focus on the search field.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        searchView!!.clearFocus()
        return true
    }

    override fun showResults(products: List<Product>) {
        // Results that arrive after the fragment is detached are dropped.
        if (context == null) return

        searchResultAdapter.setItems(ProductMapper.toListEntries(products, true))
        searchResultList!!.setVisibility(View.VISIBLE)
        categoryView?.visibility = View.GONE
    }

    override fun showError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The host is also told to show categories, in addition to the local panel swap.
     */
    override fun showEmpty() {
        searchResultList!!.setVisibility(View.GONE)
        categoryView?.visibility = View.VISIBLE
        (activity as LightSelectionListener).showCategories()
    }

    /**
     * Called by the host, apparently to handle going back. With results visible, it clears the
     * query without submitting, hides the list, restores the categories and returns true.
     * Otherwise it returns false and leaves the host to act.
     */
    override fun isSelected(): Boolean {
        if (searchResultList.visibility == View.VISIBLE) {
            searchView?.setQuery("", false)
            searchView?.clearFocus()

            searchResultList?.visibility = View.GONE
            categoryView?.visibility = View.VISIBLE
            return true
        }

        return false
    }
}
