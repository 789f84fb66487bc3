/*
 * Runs the main screen. A bottom navigation bar switches among three root sections, while deeper
 * screens (a category's product list, a project, a product detail) are pushed onto the fragment
 * back stack. Each push uses a class name as both the fragment tag and the back-stack entry name.
 * getTopFragment relies on that pairing to find the visible screen. On tablets the product detail
 * goes into a separate pane, whose visibility updateDetailPane recomputes after every back stack
 * change.
 */
package com.syrivel.photometrics.presentation.ui.activities

import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syrivel.photometrics.R
import com.google.android.material.navigation.NavigationBarView
import app.ui2.LightCategoriesFragment
import app.ui2.MainFragment
import app.ui2.MyPresetsFragment
import app.ui2.PresetListFragment
import app.ui2.ProductDetailFragment
import app.ui2.ProductDetailFragment2
import app.ui2.ProductListFragment
import app.ui2.ProjectFragment
import app.ui2.ProjectListFragment
import app.ui2.SearchFragment
import app.ui2.Selectable
import app.ui2.ToolsFragment
import lighting.model.Preset
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(R.layout.main)
open class HomeActivity : AppCompatActivity(),
    NavigationBarView.OnItemSelectedListener,
    MainFragment.LightSelectionListener,
    SearchFragment.NavigationListener,
    ProjectListFragment.ProjectOpenListener,
    PresetListFragment.Callbacks,
    FragmentManager.OnBackStackChangedListener,
    ProductDetailFragment.PresetSaveListener {

    @ViewById(R.id.bottomNavigation)
    lateinit var bottomNavigation: NavigationBarView

    @ViewById(R.id.detailFragment)
    lateinit var detailFragment: FrameLayout

    @ViewById(R.id.detailDivider)
    lateinit var detailDivider: View

    /**
     * Holds the root fragment last chosen from the navigation bar. It is a plain field, so it is
     * null again after recreation until a navigation item is selected.
     */
    private var currentFragment: Fragment? = null

    @AfterViews
    fun setupNavigation() {
        supportFragmentManager.addOnBackStackChangedListener(this)
        bottomNavigation.setOnItemSelectedListener(this)
        // None of the three root fragments is registered only on a first start; after recreation
        // the restored fragment stays. The click goes through the navigation view, so the selected
        // item and showNavigationFragment stay in step.
        if (isOnRootScreen()) {
            bottomNavigation.findViewById<View>(R.id.nav_light_categories).performClick()
        }
    }

    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    /**
     * With an empty back stack the visible screen is the root fragment, so currentFragment is
     * returned. Otherwise it returns the fragment whose tag equals the last entry's name.
     */
    private fun getTopFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount
        return if (backStackEntryCount > 0) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1)
            fragmentManager.findFragmentByTag(backStackEntry.name)
        } else {
            currentFragment
        }
    }

    override fun onSavePreset(project: String, productName: String, preset: Preset) {
        // Switching to My Presets first clears the back stack. The project screen with the
        // preset's uuid is then pushed on top of it.
        bottomNavigation.findViewById<View>(R.id.nav_my_presets).performClick()
        openProject(project, preset.uuid)
    }

    override fun onBackStackChanged() {
        updateDetailPane()
    }

    override fun onDetailDismissed() {
        if (isTablet) {
            val fragment = getTopFragment()
            if (fragment != null && fragment.tag == ProductDetailFragment::class.java.name) {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * The pane shows for any top fragment except the categories and tools roots, and hides when
     * there is none. For example, My Presets at the root shows it, matching
     * showNavigationFragment.
     */
    private fun updateDetailPane() {
        if (isTablet) {
            var hasFragment = false
            val fragment = getTopFragment()
            if (fragment != null && LightCategoriesFragment::class.java.name != fragment.tag) {
                if (ToolsFragment::class.java.name != getTopFragment()!!.tag) {
                    hasFragment = true
                }
            }
            setDetailVisible(hasFragment)
        }
    }

    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun openProduct(productId: Int, name: String) {
        showProductDetail(productId, null, name)
    }

    override fun openProject(project: String, presetUuid: String?) {
        val fragment = ProjectFragment.newInstance().setProject(project).setPreset(presetUuid).build()
        // The project screen is tagged with PresetListFragment's class name, which is the name
        // getTopFragment and the back checks will see.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment, PresetListFragment::class.java.name)
            .addToBackStack(PresetListFragment::class.java.name)
            .commit()
    }

    // The categories fragment swaps its own views back; nothing else changes here.
    override fun showCategories() {}

    override fun openCategory(category: String) {
        // The catalog entry is matched by its localized label and opens a separate activity
        // instead of a fragment.
        if (category == getString(R.string.catalog)) {
            ActivityProductCatalog_.intent(this).start()
        } else {
            val searchFragment = ProductListFragment.newInstance().setCategory(category).build()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, searchFragment, SearchFragment::class.java.name)
                .addToBackStack(SearchFragment::class.java.name)
                .commit()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        return showNavigationFragment(item.itemId)
    }

    private fun isOnRootScreen(): Boolean {
        val fragmentManager = supportFragmentManager
        return fragmentManager.findFragmentByTag(ToolsFragment::class.java.name) == null
                && fragmentManager.findFragmentByTag(LightCategoriesFragment::class.java.name) == null
                && fragmentManager.findFragmentByTag(MyPresetsFragment::class.java.name) == null
    }

    private fun setDetailVisible(visible: Boolean) {
        if (!isTablet) return
        detailFragment.visibility = if (visible) View.VISIBLE else View.GONE
        detailDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each root choice first clears the whole back stack: a null name with
     * POP_BACK_STACK_INCLUSIVE pops every entry. It then replaces the main container without
     * adding to the back stack, so roots are never popped. Only My Presets shows the detail pane.
     */
    private fun showNavigationFragment(menuItemId: Int) = when (menuItemId) {
        R.id.nav_light_categories -> {
            currentFragment = LightCategoriesFragment()
            setDetailVisible(false)
            supportFragmentManager.apply {
                popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                beginTransaction()
                    .replace(R.id.fragment, currentFragment as LightCategoriesFragment, currentFragment!!::class.java.name)
                    .commit()
            }
            true
        }
        R.id.nav_my_presets -> {
            currentFragment = MyPresetsFragment()
            setDetailVisible(true)
            supportFragmentManager.apply {
                popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                beginTransaction()
                    .replace(R.id.fragment, currentFragment as MyPresetsFragment, currentFragment!!::class.java.name)
                    .commit()
            }
            true
        }
        R.id.nav_tools -> {
            currentFragment = ToolsFragment()
            setDetailVisible(false)
            supportFragmentManager.apply {
                popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                beginTransaction()
                    .replace(R.id.fragment, currentFragment as ToolsFragment, currentFragment!!::class.java.name)
                    .commit()
            }
            true
        }
        else -> false
    }

    /**
     * On tablets the detail fragment is removed by tag and one entry is popped; the !! throws if
     * no fragment has that tag. On phones nothing happens.
     */
    override fun onBack() {
        if (isTablet) {
            supportFragmentManager.beginTransaction()
                .remove(
                    supportFragmentManager.findFragmentByTag(
                        ProductDetailFragment::class.java.name
                    )!!
                )
                .commit()
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun savePreset(preset: Preset, productName: String) {
        showProductDetail(preset.productId, preset, productName)
    }

    /**
     * Pops two entries, such as a detail and the screen below it, to go back two screens at once.
     */
    override fun onEdit() {
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onBack2() {
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.popBackStackImmediate()
    }

    /**
     * On tablets, a detail that is already shown is reused: it gets the new product and preset,
     * with no new transaction. Otherwise a new detail goes into the detail pane on tablets or the
     * main container on phones. It is pushed under ProductDetailFragment's class name so later
     * checks find it.
     */
    private fun showProductDetail(productId: Int, preset: Preset?, productName: String) {
        if (isTablet) {
            val topFragment = getTopFragment()
            if (topFragment != null && topFragment.tag == ProductDetailFragment::class.java.name) {
                (topFragment as ProductDetailFragment).setProduct(productName, productId, preset?.uuid)
                updateDetailPane()
                return
            }
        }
        val detail = ProductDetailFragment2.newInstance()
            .setProductId(productId)
            .setProductName(productName)
            .setPresetId(preset?.uuid)
            .build()
        supportFragmentManager.beginTransaction()
            .replace(
                if (isTablet) R.id.detailFragment else R.id.fragment,
                detail,
                ProductDetailFragment::class.java.name
            )
            .addToBackStack(ProductDetailFragment::class.java.name)
            .commit()
    }

    /**
     * With a selection active, the press is swallowed. On tablets a top detail is popped and the
     * method runs again for the screen beneath, so one press on the stack [list, detail] pops
     * both. Other pushed screens and the categories root go to the default handling, which pops
     * one entry or, on an empty stack, finishes the activity. The My Presets and Tools roots, or
     * no top fragment, switch to categories.
     */
    override fun onBackPressed() {
        val manager = supportFragmentManager
        val topFragment = getTopFragment()
        if (topFragment != null) {
            val name = topFragment.tag
            if (topFragment is Selectable && (topFragment as Selectable).isSelected()) {
                // Nothing to do while the fragment has a selection
            } else if (isTablet && name == ProductDetailFragment::class.java.name) {
                manager.popBackStackImmediate()
                onBackPressed()
            } else if (name != MyPresetsFragment::class.java.name && name != ToolsFragment::class.java.name) {
                super.onBackPressed()
            } else {
                bottomNavigation.findViewById<View>(R.id.nav_light_categories).performClick()
            }
        } else {
            bottomNavigation.findViewById<View>(R.id.nav_light_categories).performClick()
        }
    }

    companion object
}
