/*
 * Lists products, each with a checked flag, and forwards row clicks to an outside listener.
 * setProducts must come first, with checked at least as long as products, because binding indexes
 * both by position.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.Product
import app.ui3.ProductViewHolder
import com.syrivel.photometrics.R

class CompareProductAdapter : RecyclerView.Adapter<ProductViewHolder>(), ProductViewHolder.ProductClickListener {

    interface OnProductClickListener {
        fun onProductClick(position: Int, product: Product)
    }

    private var products: List<Product> = ArrayList()
    private var checked: BooleanArray = BooleanArray(0)
    private var listener: OnProductClickListener? = null

    override fun onProductClick(position: Int) {
        // The listener runs before the row is redrawn, so a setChecked call made inside it shows
        // in this redraw.
        listener?.let { l -> l.onProductClick(position, products[position]) }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.compare_lights_product_item, parent, false)
        return ProductViewHolder(view, this)
    }

    fun setProducts(products: List<Product>, checked: BooleanArray, listener: OnProductClickListener) {
        this.products = products
        this.checked = checked
        this.listener = listener
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], checked[position])
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Swaps the flags without a redraw; refreshProduct or another notify is needed to show them.
     */
    fun setChecked(checked: BooleanArray) {
        this.checked = checked
    }

    fun refreshProduct(position: Int) {
        notifyItemChanged(position)
    }
}
