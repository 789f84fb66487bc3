/*
 * Copies one DMX row's output, DMX value and steps-per-bit strings into three text views of a list
 * item.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.DmxRow
import com.syrivel.photometrics.R

class DmxValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val outputView: TextView = view.findViewById(R.id.output)
    private val dmxValueView: TextView = view.findViewById(R.id.dmxValue)
    private val stepsPerBitView: TextView = view.findViewById(R.id.stepsPerBit)
    fun bind(item: DmxRow?) {
        // The item must be non-null, or the !! throws before any view is set.
        outputView.text = item!!.output
        dmxValueView.text = item.dmxValue
        stepsPerBitView.text = item.stepsPerBit

    }
}
