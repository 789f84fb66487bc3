/*
 * A read-only exposure view: it shows no option lists and writes four summary values as text.
 * Numbers use the default locale's format. The filter factor is shown times 100, so 0.5 appears as
 * "50". Attaching asks the presenter to refresh.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.syrivel.photometrics.presentation.ui.custom.ExtendedTextView
import java.text.NumberFormat
import java.util.Locale
import app.ui.ExposureView as ExposureViewBase

internal open class ExposureInfoView(
        context: Context?,
        attrs: AttributeSet?
) : ExposureViewBase(context, attrs) {

    lateinit var filmExposureIndex: ExtendedTextView
    lateinit var shutterAngle: TextView
    lateinit var frameRate: TextView
    lateinit var filterFactor: ExtendedTextView

    /**
     * Left empty: this view has no choices to offer.
     */
    override fun showOptions(filmExposureIndexOptions: List<String>, shutterAngleOptions: List<String>) {
    }

    override fun showSummary(filmExposureIndex: String, shutterAngle: String, frameRate: Double, filterFactor: Double) {

        this.filmExposureIndex.text = filmExposureIndex
        this.shutterAngle.text = shutterAngle
        this.frameRate.text = NumberFormat
                .getNumberInstance(Locale.getDefault())
                .format(frameRate)
        this.filterFactor.text = NumberFormat
                .getNumberInstance(Locale.getDefault())
                .format(filterFactor * 100.0)

    }

    override fun attach() {

        super.attach()

        presenter.refresh()

    }

}
