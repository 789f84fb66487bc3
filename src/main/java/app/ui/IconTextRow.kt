package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Subclasses must assign text and image before setText or setImageRes.
 */
open class IconTextRow(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var text: TextView
    lateinit var image: ImageView

    /**
     * Makes the view clickable
     */
    protected fun activate() {
        isClickable = true
    }

    /**
     * Sets text of the view
     * @param newText Text which will be contained by view
     */
    fun setText(newText: String?) {
        // A null value clears the text.
        text.text = newText
    }

    /**
     * Sets image of the view
     * @param resId View's image resource id
     */
    fun setImageRes(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }

}
