/*
 * Wraps a header list item: it sets the title text and exposes its root view and arrow image to
 * callers.
 */
package app.ui3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrivel.photometrics.R

class HeaderViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    fun getRoot(): View = rootView
    /**
     * Reads the arrow property only when called, so it returns the view found during construction
     * even though that view is declared below.
     */
    fun getArrow(): ImageView = arrow

    private val title: TextView = rootView.findViewById(R.id.title)
    private val arrow: ImageView = rootView.findViewById(R.id.imgArrow)
    fun setTitle(title: String) {
        this.title.text = title
    }
}
