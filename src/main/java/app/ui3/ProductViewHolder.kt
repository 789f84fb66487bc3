/*
 * Shows one product's name, a drawable image found by its image name, and a check mark that is
 * visible only when checked. Each bind sets a click listener on the root, which reports the
 * holder's current adapter position to the optional ProductClickListener.
 */
package app.ui3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.Product
import com.syrivel.photometrics.R
import com.bumptech.glide.Glide

class ProductViewHolder : RecyclerView.ViewHolder {
    private val rootView: View
    private val nameView: TextView
    private val imageView: ImageView
    private val checkedView: ImageView
    private val listener: ProductClickListener?

    constructor(rootView: View, listener: ProductClickListener?) : super(rootView) {
        this.rootView = rootView
        nameView = rootView.findViewById(R.id.name)
        imageView = rootView.findViewById(R.id.image)
        checkedView = rootView.findViewById(R.id.checkedButton)
        this.listener = listener
    }

    fun bind(product: Product, checked: Boolean) {
        val context = imageView.context ?: return
        nameView.text = product.name
        Glide.with(context)
            .load(
                context.resources.getIdentifier(
                    product.imageName,
                    "drawable",
                    context.packageName
                )
            )
            .into(imageView)
        // INVISIBLE rather than GONE keeps the check mark's space, so the cell layout does not
        // shift when the selection changes.
        checkedView.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        // adapterPosition is read at click time, so it follows later moves. It can be
        // RecyclerView.NO_POSITION (-1) while the holder is being removed, and it is passed on
        // unchecked.
        rootView.setOnClickListener { v: View? ->
            if (listener != null) {
                listener.onProductClick(adapterPosition)
            }
        }
    }

    interface ProductClickListener {
        fun onProductClick(position: Int)
    }
}
