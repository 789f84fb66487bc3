/*
 * Lists a fixture model's modes and passes the picked one to a registered listener. setupView, run
 * after the views and presenter are assigned, titles the toolbar on phones, registers with the
 * presenter and loads options, which arrive in showOptions as a fresh adapter wired back to this
 * fragment.
 */
package app.ui2

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.presenter.OptionPresenter
import app.ui.lists.SimpleListAdapter
import com.syrivel.photometrics.R

open class ModeListFragment : Fragment(), SimpleListAdapter.OnItemSelectedListener, OptionPresenter.OptionView {
    lateinit var toolbar: Toolbar
    lateinit var list: RecyclerView

    lateinit var presenter: OptionPresenter

    @JvmField
    var manufacturer: String? = null
    @JvmField
    var fixtureModel: String? = null

    override fun showOptions(modes: List<String>) {
        if (!isAdded) return
        val adapter = SimpleListAdapter(modes)
        adapter.setOnItemSelectedListener(this)
        list.adapter = adapter
        // On tablets the first mode is selected as soon as the list appears.
        if (isTablet()) {
            adapter.selectItem(0)
        }
    }

    protected fun setupView() {
        if (!isTablet()) {
            // A missing manufacturer or model appears as "null" here, and the load call below
            // throws on it.
            toolbar.title = String.format("%s %s", manufacturer, fixtureModel)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            toolbar.setNavigationOnClickListener { view: View -> navigateBack(view) }
        }
        list.layoutManager = LinearLayoutManager(context)
        presenter.setView(this)
        presenter.loadOptions(manufacturer!!, fixtureModel!!)
    }

    private fun navigateBack(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Does nothing while no listener is set; a null manufacturer or model throws
     * NullPointerException.
     */
    override fun onItemSelected(item: String, position: Int) {
        modeSelectionListener?.onModeSelected(manufacturer!!, fixtureModel!!, item)
    }

    private var modeSelectionListener: ModeSelectionListener? = null

    interface ModeSelectionListener {
        fun onModeSelected(manufacturer: String, fixtureModel: String, mode: String)
    }

    fun setListener(listener: ModeSelectionListener?) {
        modeSelectionListener = listener
    }
}
