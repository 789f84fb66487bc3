/*
 * Shows presets in a RecyclerView under a toolbar that toggles between edit and done, and acts as
 * the view for a ProjectPresenter. Taps, deletions and menu actions go to the presenter, which
 * calls back through setEnabled, setEmpty, showPresets, showPreset, refreshList and showError.
 * setupToolbar must run after toolbar, list and presenter are assigned: it builds the menu and
 * adapter, attaches the presenter, then loads the project. Saving, back and edit navigation go to
 * the hosting activity, which must implement Callbacks or the cast fails. On tablets the first
 * preset is selected automatically when the presenter asks.
 */
package app.ui2

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ListEntry
import app.photo.presenter.ProjectPresenter
import app.ui.lists.ImageListAdapter
import com.syrivel.photometrics.R
import lighting.model.Preset

open class PresetListFragment : Fragment(), ImageListAdapter.OnImageSelectedListener,
    ProjectPresenter.ProjectView, Toolbar.OnMenuItemClickListener,
    ImageListAdapter.OnImageDeletedListener {

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null

    lateinit var toolbar: Toolbar

    lateinit var list: RecyclerView

    lateinit var emptyView: TextView

    lateinit var presenter: ProjectPresenter

    private lateinit var adapter: ImageListAdapter

    /**
     * Loading is skipped while the fragment is detached, because getString needs a context. title
     * must be non-null here or the !! throws. The localized words for meters and feet go to the
     * presenter with the title and subtitle.
     */
    private fun refreshPresets() {
        if (isAdded && activity != null) {
            val meters = getString(R.string.meters)
            val feet = getString(R.string.feet)
            presenter.loadProject(title!!, subtitle, meters, feet)
        }
    }

    /**
     * Enabled means edit mode: done is shown, edit is hidden and rows become selectable. Disabled
     * reverses all three.
     */
    override fun setEnabled(enabled: Boolean) {
        toolbar.menu.findItem(R.id.action_edit).isVisible = !enabled
        toolbar.menu.findItem(R.id.action_done).isVisible = enabled
        adapter.setSelectable(enabled)
    }

    /**
     * This happens only on tablets, where the host activity is asked to go back.
     */
    override fun clearSelection() {
        if (isTablet) {
            (activity as Callbacks?)!!.onBack()
        }
    }

    override fun setEmpty(empty: Boolean) {
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE

        // Hide done button if list is empty
        if (empty) {
            toolbar.menu.findItem(R.id.action_done).isVisible = false
        }

        // If we're currently not in an edit state, let edit button depend on whether
        // the list is empty
        if (!toolbar.menu.findItem(R.id.action_done).isVisible) {
            toolbar.menu.findItem(R.id.action_edit).isVisible = !empty
        }
    }

    override fun showPresets(presets: List<ListEntry>, selectFirst: Boolean) {
        adapter.setItems(presets.toMutableList())
        // With selectFirst and at least one entry, index 0 is selected on tablets, and the
        // presenter learns of it through onItemSelected.
        if (isTablet && selectFirst && presets.size > 0) {
            onItemSelected(presets[0])
        }
    }

    /**
     * This keeps a single selection: every item is cleared before the chosen one is flagged, then
     * the whole list is redrawn.
     */
    override fun onItemSelected(item: ListEntry) {
        // unselect all image, set this image to be selected and refresh the adapter
        adapter.deselectAll()
        item.isSelected = true
        adapter.notifyDataSetChanged()
        presenter.selectPreset(item)
    }

    /**
     * Any item other than edit or done returns false, so the click is reported as not handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var consumed = true

        when (item.itemId) {
            R.id.action_edit -> presenter.showOverlay()
            R.id.action_done -> presenter.hideOverlay()
            else -> consumed = false
        }

        return consumed
    }

    protected fun setupToolbar() {
        // configure toolbar
        toolbar.title = title
        // Clearing before inflating stops repeated setup calls from duplicating the edit menu
        // entries.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.edit)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener { view -> onNavigateUp(view) }
        toolbar.setOnMenuItemClickListener(this)

        // configure list
        adapter = ImageListAdapter(this, this)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter

        // attach and load initial data
        presenter.attach(this, isTablet)
        // This load reads subtitle before the next line resets it, so the subtitle applies only to
        // the first load and later refreshList calls pass null.
        refreshPresets()

        // Reset subtitle states
        subtitle = null
    }

    private fun onNavigateUp(view: View) {
        (activity as Callbacks?)!!.onEdit()
    }

    /**
     * The value is read from a boolean resource on every access, so it follows the current
     * configuration.
     */
    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    override fun showPresetName(preset: Preset, productName: String) {
        (activity as Callbacks?)!!.savePreset(preset, productName)
    }

    override fun showError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun refreshList() {
        refreshPresets()
    }

    override fun onItemDeleted(item: ListEntry) {
        presenter.deletePreset(item)
    }

    override fun showPreset(preset: ListEntry) {
        adapter.updateItem(preset)
    }

    interface Callbacks {
        fun onBack()
        fun savePreset(preset: Preset, productName: String)

        fun onEdit()
    }
}
