/*
 * Fills a lamp spec panel from a Bulb. The image is loaded by drawable name, and each text field
 * is paired with the row that holds it; the row is hidden when its value is empty. All views are
 * lateinit and must be assigned before setBulb is called.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import lighting.model.Bulb
import java.util.Locale

open class LampSpecsView(context: Context) : LinearLayout(context) {

    lateinit var image: ImageView

    lateinit var imageRow: View
    lateinit var lampTypeRow: View
    lateinit var voltageRow: View
    lateinit var wattageRow: View
    lateinit var lampType240Row: View
    lateinit var baseTypeRow: View
    lateinit var lampLifeRow: View

    lateinit var lampType: TextView
    lateinit var voltage: TextView
    lateinit var wattage: TextView
    lateinit var lampType240: TextView
    lateinit var baseType: TextView
    lateinit var lampLife: TextView

    /**
     * This method only ever sets a row to GONE, and nothing here makes a row visible again.
     */
    private fun setRowText(textView: TextView, text: String, row: View) {
        if (text.isNotEmpty()) {
            textView.text = text
        } else {
            row.visibility = GONE
        }
    }

    fun setBulb(bulb: Bulb) {
        if (bulb.image != null) {
            // The image name is looked up as a drawable resource of this app's package.
            Glide.with(context)
                .load(context.resources.getIdentifier(bulb.image,
                    "drawable", context.packageName))
                .into(image)
        }
        setRowText(lampType, bulb.type, lampTypeRow)
        // Voltage goes through %s, so any value, including a number, becomes its string form.
        setRowText(voltage, String.format(Locale.getDefault(),
            "%s", bulb.voltage), voltageRow)
        setRowText(lampType240, bulb.type240, lampType240Row)
        setRowText(wattage, String.format(Locale.getDefault(),
            "%d", bulb.wattage), wattageRow)
        setRowText(baseType, bulb.baseType, baseTypeRow)
        // A lifetime of 0 or less becomes an empty string and hides the row; 2000 shows as "2000".
        setRowText(lampLife,
            if (bulb.lifetime > 0) String.format(
                Locale.getDefault(),
                "%d", bulb.lifetime
            ) else "",
            lampLifeRow
        )
    }
}
