/*
 * Shows a titled grid of products whose check marks are toggled through a selection listener. bind
 * passes the products and a checked array to a CompareProductAdapter and registers this holder as
 * its click callback. onProductClick asks the listener whether the tapped product may change. If
 * allowed, it flips the product's flag in that same array and calls refreshProduct; otherwise it
 * shows a snackbar. The grid has 6 columns on tablets and 2 otherwise.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.Product
import app.ui.lists.CompareProductAdapter
import com.syrivel.photometrics.R
import com.google.android.material.snackbar.Snackbar

class ProductGridViewHolder(view: View) : RecyclerView.ViewHolder(view), CompareProductAdapter.OnProductClickListener {
    interface SelectionListener {
        fun canSelect(typeName: String, position: Int, product: Product): Boolean
    }

    private val titleView: TextView
    private val adapter: CompareProductAdapter
    /**
     * Holds the same array reference passed to bind, so toggles change the caller's selection
     * state. It is empty until bind runs.
     */
    private var checked: BooleanArray
    private var selectionListener: SelectionListener? = null
    private var title: String? = null
    override fun onProductClick(position: Int, product: Product) {
        // With no listener set, taps do nothing.
        if (selectionListener != null) {
            // Toggle only if the listener allows another selection
            if (selectionListener!!.canSelect(title!!, position, product)) {
                // For example, false at position 3 becomes true. The position must lie within the
                // array given to bind.
                checked[position] = !checked[position]
                adapter.setChecked(checked)
                adapter.refreshProduct(position)
            } else {
                Snackbar.make(
                    titleView as View,
                    titleView.context.getString(R.string.max_selection_reached),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    fun bind(
        title: String?,
        products: List<Product>,
        checked: BooleanArray,
        listener: SelectionListener?
    ) {
        titleView.text = title
        selectionListener = listener
        this.title = title
        this.checked = checked
        adapter.setProducts(products, checked, this)
    }

    init {
        titleView = view.findViewById(R.id.name)
        adapter = CompareProductAdapter()
        checked = BooleanArray(0)
        val rv = view.findViewById<RecyclerView>(R.id.list)
        rv.isNestedScrollingEnabled = false
        // Column count is chosen once, when the holder is created, from the isTablet boolean
        // resource.
        if (view.context.resources.getBoolean(R.bool.isTablet)) {
            rv.layoutManager = GridLayoutManager(titleView.context, 6)
        } else {
            rv.layoutManager = GridLayoutManager(titleView.context, 2)
        }
        rv.adapter = adapter
    }
}
