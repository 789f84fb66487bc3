/*
 * Manages the saved project list: showing sorted names, creating projects through a dialog, and an
 * edit mode for deleting. setupViews inflates the toolbar menu and creates the adapter before
 * registering with the presenter, since the presenter callbacks touch both. The presenter drives
 * the display through showProjects, setLoading, setEmptyState and showError, while the Edit and
 * Done menu items call its showLoading and hideLoading. Selecting a project hands its name to the
 * hosting activity.
 */
package app.ui2

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.presenter.ProjectListPresenter
import app.ui.NewProjectDialogFragment
import app.ui.lists.SimpleListAdapter
import com.syrivel.photometrics.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import lighting.model.Project

open class ProjectListFragment : Fragment(), SimpleListAdapter.OnItemSelectedListener, ProjectListPresenter.ProjectListView,
    SimpleListAdapter.OnItemDeletedListener, Toolbar.OnMenuItemClickListener {

    lateinit var presenter: ProjectListPresenter
    lateinit var toolbar: Toolbar
    lateinit var list: RecyclerView
    lateinit var emptyView: TextView
    lateinit var addProjectButton: FloatingActionButton
    private lateinit var adapter: SimpleListAdapter

    /**
     * A new dialog is created on every call and shares the presenter's repository; a successful
     * create reloads the list.
     */
    private fun showNewProjectDialog() {
        val dialog = NewProjectDialogFragment()
        dialog.repository = presenter.repository
        dialog.setListener(object : NewProjectDialogFragment.Callback {
            override fun onCancelled() = Unit

            override fun onProjectCreated() {
                presenter.loadProjects()
            }

            // Dismissing the alert with OK opens a fresh dialog, so the user can retry until a
            // valid name is given or the dialog is cancelled.
            override fun onNameError(message: String) {
                // Show the error, then reopen the dialog
                AlertDialog.Builder(requireContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> showNewProjectDialog() }
                    .show()
            }
        })
        dialog.show(childFragmentManager, NewProjectDialogFragment::class.java.name)
    }

    override fun showProjects(projects: List<Project>) {
        // Names are sorted ignoring case, so "beta" is listed before "Gamma".
        val projectNames = projects.map { it.name } as ArrayList<String>
        projectNames.sortWith(String.CASE_INSENSITIVE_ORDER)
        adapter.setItems(projectNames)
    }

    /**
     * true enters edit mode: Done shown, Edit and the add button hidden, rows deletable; false
     * leaves it, showing Edit only when the list has items.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            toolbar.menu.findItem(R.id.action_edit).isVisible = false
            toolbar.menu.findItem(R.id.action_done).isVisible = true
            addProjectButton.hide()
            adapter.setDeletable(true)
        } else {
            if (adapter.itemCount > 0) {
                toolbar.menu.findItem(R.id.action_edit).isVisible = true
            }
            toolbar.menu.findItem(R.id.action_done).isVisible = false
            addProjectButton.show()
            adapter.setDeletable(false)
        }
    }

    override fun showError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Edit is shown again only outside edit mode, that is while Done is hidden.
     */
    override fun setEmptyState(isEmptyState: Boolean) {
        if (isEmptyState) {
            emptyView.visibility = View.VISIBLE
            toolbar.menu.findItem(R.id.action_edit).isVisible = false
        } else {
            emptyView.visibility = View.GONE
            if (!toolbar.menu.findItem(R.id.action_done).isVisible) {
                toolbar.menu.findItem(R.id.action_edit).isVisible = true
            }
        }
    }

    /**
     * Deletion happens only after the user confirms in this dialog.
     */
    override fun onItemDeleted(item: String, position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(
                String.format(
                    getString(R.string.confirm_delete_project),
                    item
                )
            )
            .setPositiveButton(R.string.delete) { di, id -> deleteProject(position, item, di, id) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The row is removed from the adapter first, then the presenter removes the project by name.
     */
    private fun deleteProject(position: Int, item: String, dialogInterface: DialogInterface?, i: Int) {
        adapter.removeItem(position)
        presenter.removeProject(item)
    }

    /**
     * Returning true marks the click handled; other items return false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                presenter.hideLoading()
                true
            }
            R.id.action_edit -> {
                presenter.showLoading()
                true
            }
            else -> false
        }
    }

    /**
     * The menu must be inflated and the adapter created before loading, because the presenter
     * callbacks look up menu items and use the adapter.
     */
    protected fun setupViews() {
        toolbar.title = getString(R.string.action_my_presets)
        toolbar.inflateMenu(R.menu.edit)
        toolbar.setOnMenuItemClickListener(this)
        list.layoutManager = LinearLayoutManager(context)
        adapter = SimpleListAdapter(this, this)
        list.adapter = adapter
        presenter.setView(this)
        presenter.loadProjects()
    }

    protected fun addProject() {
        showNewProjectDialog()
    }

    /**
     * The host activity must implement ProjectOpenListener; otherwise the cast throws, and no
     * model id is passed.
     */
    override fun onItemSelected(item: String, position: Int) {
        (activity as ProjectOpenListener?)!!.openProject(item, null)
    }

    interface ProjectOpenListener {
        fun openProject(projectName: String, modelId: String?)
    }
}
