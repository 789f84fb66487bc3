/*
 * Shows product groups loaded by a LightGroupPresenter, lets the user select products from them,
 * and passes the selection to the host activity. The presenter, db and list must be assigned
 * before setupList runs. setupList creates the adapter once and starts loadGroups, and the results
 * come back through showGroups. The options menu compares or clears the selection, and presenter
 * errors appear in a dialog.
 */
package app.ui2

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.Product
import app.zalbevia.LightDatabase
import app.photo.presenter.LightGroupPresenter
import app.ui.lists.CompareGroupAdapter
import com.syrivel.photometrics.R
import com.google.android.material.snackbar.Snackbar

open class CompareFragment : Fragment(), LightGroupPresenter.LightGroupView {

    /**
     * The host activity must implement this interface: onCompareClicked casts the activity to it
     * and throws if the activity is null or does not implement it.
     */
    interface SelectionListener {
        fun onProductsSelected(groups: List<Product>)
    }

    /**
     * Passed to the adapter only when setupList first creates it, so later changes do not reach an
     * existing adapter.
     */
    @JvmField
    var mode = 0

    lateinit var presenter: LightGroupPresenter
    lateinit var db: LightDatabase

    lateinit var list: RecyclerView
    private var adapter: CompareGroupAdapter? = null

    /**
     * An empty selection shows a snackbar instead of calling the listener; setupList must have
     * created the adapter first.
     */
    private fun onCompareClicked() {
        adapter!!.selectedProducts
            .takeUnless { it.none() }
            ?.let {
                (activity as SelectionListener?)!!.onProductsSelected(it)
            }
            ?: run {
                Snackbar.make(
                    list,
                    getString(R.string.selection_empty),
                    Snackbar.LENGTH_LONG
                ).show()
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves only the compare menu's items, without entries added elsewhere.
        menu.clear()
        inflater.inflate(R.menu.compare, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_compare -> {
                onCompareClicked()
                true
            }
            R.id.action_reset -> {
                adapter!!.clearSelection()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The adapter is kept across calls, so groups load only on the first call; later calls
     * reattach the same adapter, with its selection, to the list.
     */
    fun setupList() {
        setHasOptionsMenu(true)

        presenter.setView(this)

        if (adapter == null) {
            // The first adapter argument is 3 on devices whose isTablet resource is true and 2
            // otherwise.
            adapter = if (requireContext().resources.getBoolean(R.bool.isTablet)) {
                CompareGroupAdapter(3, mode, db)
            } else {
                CompareGroupAdapter(2, mode, db)
            }
            presenter.loadGroups()
        }
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(context)
    }

    override fun showGroups(groups: List<String>, products: Map<String, List<Product>>) {
        adapter!!.showSuggestions(groups, products)
    }

    override fun showError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
