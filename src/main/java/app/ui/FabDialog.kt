/*
 * A dialog whose layout holds a container and a close button; callers put views into the container
 * through addContent. show sizes the window to wrap its content and makes its background
 * transparent.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.syrivel.photometrics.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabDialog(context: Context) : AppCompatDialog(context) {

    private var container: ViewGroup? = null

    init {
        setContentView(R.layout.fab_dialog)

        // Stays null if the layout lacks this id, in which case addContent throws
        // NullPointerException.
        container = findViewById(R.id.container)

        // The safe call skips wiring when no close button exists.
        findViewById<FloatingActionButton?>(R.id.close)?.setOnClickListener { onCloseClicked(it) }

    }

    override fun show() {
        super.show()

        window?.apply {

            val layoutParams = WindowManager.LayoutParams()
            // copyFrom keeps the window's other attributes; only width and height are changed.
            layoutParams.copyFrom(attributes)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = layoutParams
        }

    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * Views are appended in call order; addView throws on a null view.
     */
    fun addContent(view: View?) {
        container!!.addView(view)
    }

}
