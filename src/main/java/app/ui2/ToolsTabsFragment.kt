/*
 * Hosts four tool screens in a ViewPager driven by a TabLayout whose tabs carry custom icon views,
 * shown at half opacity while unselected. setupTabs must run after toolbar, tabLayout and
 * viewPager are assigned, because it creates the pager adapter that every later call uses. On
 * phones, reselecting the current tab empties the current page's child back stack, and isSelected
 * pops a single entry from it. On tablets neither happens.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syrivel.photometrics.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab

open class ToolsTabsFragment : Fragment(), Selectable, OnTabSelectedListener {
    private lateinit var viewPagerAdapter: ToolsPagerAdapter

    lateinit var toolbar: Toolbar

    lateinit var tabLayout: TabLayout

    lateinit var viewPager: ViewPager

    /**
     * The icon view is inflated without a parent and set as the tab's custom view. Unselected tabs
     * start at alpha 0.5 to match onTabUnselected, and a null tab throws at the !!.
     */
    private fun configureTab(tab: Tab?, iconRes: Int, selected: Boolean) {
        // inflate and configure view
        val viewRoot = LayoutInflater.from(context).inflate(
            R.layout.icon_tab_header,
            null)
        (viewRoot.findViewById<View>(R.id.image) as ImageView).setImageResource(iconRes)
        if (!selected) {
            viewRoot.alpha = .5f
        }

        tab!!.customView = viewRoot
    }

    private fun popChildFragments() {
        val active: Fragment = viewPagerAdapter.getItem(viewPager.currentItem)
        if (!active.isAdded) {
            return
        }

        val fm: FragmentManager = active.childFragmentManager
        // The loop stops early if a pop reports that nothing was removed, so it cannot spin on an
        // entry that will not pop.
        while (fm.backStackEntryCount > 0) {
            if (!fm.popBackStackImmediate()) {
                break
            }
        }
    }

    override fun isSelected(): Boolean {
        if (isTablet) {
            // never selectable on tablet
            return false
        }

        // As in popChildFragments, a listed page that was never added has nothing to pop.
        val fm: FragmentManager = viewPagerAdapter.getItem(
            viewPager.currentItem
        ).takeIf { it.isAdded }?.childFragmentManager ?: return false
        // At most one entry is popped, and the result is true only if that pop happened. It is
        // false on tablets, for a page never added, or for an empty back stack.
        return fm.backStackEntryCount > 0 && fm.popBackStackImmediate()
    }

    protected fun setupTabs() {
        // configure toolbar
        if (isTablet) {
            toolbar.title = getString(R.string.action_tools)
        }

        // pass list of fragments to be backed by the pager
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(DmxFragment2())
        fragments.add(CctDmxFragment())
        fragments.add(CclToolFragment())
        fragments.add(XyFragment())

        // set up the view pager
        viewPagerAdapter = ToolsPagerAdapter(childFragmentManager, fragments)
        viewPager.adapter = viewPagerAdapter
        // With four pages, a limit of 3 keeps every page within reach of the current one, so pages
        // stay alive once created instead of being torn down on a tab switch.
        viewPager.offscreenPageLimit = 3

        // set up the tab layout
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(this)

        // configure tabs with inflated view
        configureTab(tabLayout.getTabAt(0), R.drawable.ic_dmx_white, true)
        configureTab(tabLayout.getTabAt(1), R.drawable.ic_cct_converter_white, false)
        configureTab(tabLayout.getTabAt(2), R.drawable.ic_ccl_white, false)
        configureTab(tabLayout.getTabAt(3), R.drawable.ic_x_y_white, false)
    }

    override fun onTabSelected(tab: Tab) {
        // apply alpha to tab selection state
        if (tab.customView != null) {
            tab.customView!!.alpha = 1f
        }
    }

    override fun onTabUnselected(tab: Tab) {
        // apply alpha to tab selection state
        if (tab.customView != null) {
            tab.customView!!.alpha = .5f
        }
    }

    override fun onTabReselected(tab: Tab) {
        if (!isTablet) {
            popChildFragments()
        }
    }

    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    /**
     * Each position returns the same instance from the fixed list. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and a null manager
     * throws at fm!!.
     */
    private inner class ToolsPagerAdapter(fm: FragmentManager?, private val mFragmentList: List<Fragment>) :
        FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }
    }

    companion object
}
