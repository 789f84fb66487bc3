/*
 * Hosts a two-step comparison flow in one fragment container. First comes a selection fragment
 * built with the preselected product id, then a table fragment built from the chosen products'
 * ids. The table goes onto the back stack, so both the toolbar's up button and system back return
 * from it to the selection. Up on the selection itself finishes the activity.
 */
package com.syrivel.photometrics.presentation.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.zalbevia.model.Product
import com.syrivel.photometrics.R
import app.ui2.CompareFragment
import app.ui2.CompareLightsSelectionFragment
import app.ui2.CompareLightsTableFragment
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById

/**
 * Starts on the product selection screen for preselectedProductId; the comparison table is pushed on top
 * once products are picked.
 */
@EActivity(R.layout.compare_lights)
open class CompareActivity : AppCompatActivity(), CompareFragment.SelectionListener {

    @ViewById(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @JvmField
    @Extra
    var preselectedProductId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment. The selection
        // fragment is therefore added only on a fresh start, so no second copy appears.
        if (savedInstanceState == null) {
            val fragment = CompareLightsSelectionFragment.newInstance()
                .setPreselectedProductId(preselectedProductId)
                .build()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment, fragment::class.java.name)
                .commit()
        }
    }

    @AfterViews
    fun afterViews() {
        toolbar.setTitle(getString(R.string.compare_lights))
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // popBackStackImmediate returns false when the back stack is empty, which is the case
            // while the selection fragment is shown.
            if (!supportFragmentManager.popBackStackImmediate()) {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onProductsSelected(products: List<Product>) {
        // Only the ids are passed on, in the order of the selected list; an empty list yields an
        // empty array.
        val ids = products.map { it.id }.toIntArray()
        val fragment = CompareLightsTableFragment.newInstance()
            .setIds(ids)
            .build()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment, fragment::class.java.name)
            .addToBackStack(fragment::class.java.name)
            .commit()
    }

    companion object
}
