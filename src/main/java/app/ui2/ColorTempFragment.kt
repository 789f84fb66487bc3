/*
 * Converts two kinds of input through an XyPresenter. The top section sends x and y coordinates
 * and gets back DMX pixel values. The bottom section sends a desired value and gets back x, y and
 * their DMX values. Both requests use the resolution chosen in the two-option switch. Both rerun
 * when that switch changes or the keyboard's Done action fires, and the answers come back through
 * the XyView methods.
 */
package app.ui2

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.model2.Resolution
import app.parse.NumberParser
import app.photo.presenter.XyPresenter
import app.ui.DualOptionSwitch
import app.ui.InputRow
import com.syrivel.photometrics.R
import java.util.Locale

open class ColorTempFragment : Fragment(), XyPresenter.XyView, TextView.OnEditorActionListener {

    lateinit var resolution: DualOptionSwitch<Resolution>

    lateinit var outOfRangeTop: View

    lateinit var xValueTop: InputRow

    lateinit var yValueTop: InputRow

    lateinit var xDmxValueTop: TextView

    lateinit var yDmxValueTop: TextView

    lateinit var outOfRangeBottom: View
    lateinit var desiredColorTemp: InputRow
    lateinit var xValueBottom: TextView
    lateinit var yValueBottom: TextView
    lateinit var xDmxValueBottom: TextView
    lateinit var yDmxValueBottom: TextView

    lateinit var presenter: XyPresenter

    private fun applyColorTemp() {
        // The marker is hidden before every request so a warning left by an earlier value
        // disappears; only a later showInvalidInput reveals it again. An unparseable value shows
        // an error dialog and makes no presenter call.
        outOfRangeBottom.visibility = View.GONE
        val lux = NumberParser.parse(desiredColorTemp.text)
        val res = resolution.checkedOption.value
        if (lux != null) {
            presenter.onXyFromLux(res!!, lux)
        } else {
            showError( getString(R.string.number_format_exception))
        }
    }

    private fun applyPositionRange() {
        outOfRangeTop.visibility = View.GONE
        val x = NumberParser.parse(xValueTop.text)
        val y = NumberParser.parse(yValueTop.text)
        val res = resolution.checkedOption.value

        if (x != null && y != null) {
            // Both fields must parse; if either one fails, a single error dialog is shown and no
            // request is made.
            presenter.onXyFromCoords(res!!, x, y)
        } else {
            val message = getString(R.string.number_format_exception)
            showError(message)
        }
    }

    protected fun setupViews() {
        // The view is attached first, because the apply calls at the end of this method send
        // requests whose answers come back through it.
        presenter.setView(this)

        desiredColorTemp.text = "3200"
        desiredColorTemp.setOnEditorActionListener(this)

        resolution.setOptionA(resolution.Option(Resolution.EightBit, getString(R.string.string_8bit)))
        resolution.setOptionB(resolution.Option(Resolution.SixteenBit, getString(R.string.string_16bit)))
        // Switching between 8-bit and 16-bit recomputes both sections with the newly checked
        // resolution.
        resolution.setListener { resolution ->
            applyPositionRange()
            applyColorTemp()
        }

        // With %.04f, 0.33 becomes 0.3300 in a locale that uses a point as the decimal separator.
        xValueTop.text = String.format(Locale.getDefault(), "%.04f", 0.33)
        xValueTop.setOnEditorActionListener(this)

        yValueTop.text = String.format(Locale.getDefault(), "%.04f", 0.33)
        yValueTop.setOnEditorActionListener(this)

        applyPositionRange()
        applyColorTemp()
    }

    override fun showInvalidInput() {
        outOfRangeBottom.visibility = View.VISIBLE

        showXy(0.0, 0.0, 0, 0)
    }

    override fun showXy(x: Double, y: Double, xDmx: Int, yDmx: Int) {
        xValueBottom.text = String.format(Locale.getDefault(), "%.04f", x)
        yValueBottom.text = String.format(Locale.getDefault(), "%.04f", y)
        xDmxValueBottom.text = String.format(Locale.getDefault(), "%d", xDmx)
        yDmxValueBottom.text = String.format(Locale.getDefault(), "%d", yDmx)
    }

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            applyPositionRange()
            applyColorTemp()
        }
        // Returning false leaves the action unconsumed, so the editor's default Done handling
        // still runs after both recomputations.
        return false
    }

    override fun showNoResult() {
        outOfRangeTop.visibility = View.VISIBLE
        showPixels(0, 0)
    }

    override fun showPixels(x: Int, y: Int) {
        xDmxValueTop.text = String.format(Locale.getDefault(), "%d", x)
        yDmxValueTop.text = String.format(Locale.getDefault(), "%d", y)
    }

    override fun showError(error: String) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // presenter reports an error.
        AlertDialog.Builder(requireActivity())
                .setMessage(error)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    companion object {

    }
}
