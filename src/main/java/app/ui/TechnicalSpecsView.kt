/*
 * Builds a read-only summary of a fixture's technical spec by inflating one of two row layouts and
 * filling its TextViews by id. Specs of type ConfigurableSpec get the light layout; every other
 * spec gets the ballast layout. Dimming, dimensions and weight are filled for every spec. The
 * remaining rows depend on the spec's runtime type, so a spec matching neither branch shows only
 * those three rows. The color rendition row can open a dialog built from the spec's options.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.syrivel.photometrics.R
import lighting.model.ConfigOption
import lighting.model.ConfigurableFixture
import lighting.model.Fixture
import lighting.model.LampConfiguration
import lighting.model.LightFixture

/**
 * A view showing a technical summary of the fixture spec.
 */
class TechnicalSpecsView(context: Context?, technicalSpecification: Fixture.TechnicalSpec, lampConfiguration: LampConfiguration?, isImperial: Boolean, metricDistanceUnit: String, imperialDistanceUnit: String, metricWeightUnit: String?, imperialWeightUnit: String) : LinearLayout(context) {

    init {
        // Inflate the technical specifications layout depending upon the type of fixture.
        val layout = if (technicalSpecification is ConfigurableFixture.ConfigurableSpec) {
            R.layout.technical_specifications_light
        } else {
            R.layout.technical_specifications_ballast
        }

        // Inflating with rootView as the parent attaches the rows to that root and returns it, so
        // every lookup below searches the attached layout.
        val view = LinearLayout.inflate(context, layout, rootView as ViewGroup)

        setRowText(view, R.id.dimming, technicalSpecification.dimming)
        setRowText(view, R.id.dimensions, technicalSpecification.formatDimensions(isImperial, imperialDistanceUnit, metricDistanceUnit))
        // When there is no lamp configuration, 0.0 is passed as the extra weight.
        setRowText(view, R.id.weight, technicalSpecification.formatWeight(isImperial, imperialWeightUnit, metricWeightUnit,
                lampConfiguration?.extraWeight ?: 0.0))

        // The spec is smart-cast here, giving access to the light-only fields read in this block.
        if (technicalSpecification is ConfigurableFixture.ConfigurableSpec) {
            setRowText(view, R.id.colorTemperature, technicalSpecification.colorTemperature)
            setRowText(view, R.id.cri, technicalSpecification.cri)

            /*
             * Color Rendition data is shown in a dialog when the row is clicked.
             */
            if (technicalSpecification.options != null) {
                // The row only becomes clickable when options exist; otherwise it is left as plain
                // text reading "No Data".
                val textView = view.findViewById<TextView>(R.id.color_rendition)
                textView.isClickable = true
                textView.setOnClickListener { showColorRenditionDialog(technicalSpecification.options) }
                textView.setTextColor(Color.parseColor("#0645AD"))
                setRowText(view, R.id.color_rendition, "Show Data")
            } else {
                setRowText(view, R.id.color_rendition, "No Data")
            }

            setRowText(view, R.id.protectionRating, technicalSpecification.protectionRating)
            setRowText(view, R.id.powerDraw, technicalSpecification.powerDraw)
            setRowText(view, R.id.lampHolder, technicalSpecification.lampHolder)
            setRowText(view, R.id.mounting, technicalSpecification.mounting)
            setRowText(view, R.id.reflector, technicalSpecification.reflector)
            setRowText(view, R.id.lens, technicalSpecification.lens)
            setRowText(view, R.id.scrimSize, technicalSpecification.formatScrimSize(isImperial, imperialDistanceUnit, metricDistanceUnit))
            setRowText(view, R.id.barnDoorSize, technicalSpecification.formatBarnDoorSize(isImperial, imperialDistanceUnit, metricDistanceUnit))
        } else if (technicalSpecification is LightFixture.LightFixtureSpec) {
            setRowText(view, R.id.linePower, technicalSpecification.linePower)
            setRowText(view, R.id.supplyVoltage, technicalSpecification.supplyVoltage)
            setRowText(view, R.id.lampPower, technicalSpecification.lampPower)
            setRowText(view, R.id.nominalCurrent, technicalSpecification.nominalCurrent)
            setRowText(view, R.id.protectiveRating, technicalSpecification.protectiveRating)
            setRowText(view, R.id.alf, technicalSpecification.alf)
            setRowText(view, R.id.ccl, technicalSpecification.ccl)
            setRowText(view, R.id.frequencies, technicalSpecification.frequencies)
            setRowText(view, R.id.autoScan, technicalSpecification.autoScan)
            setRowText(view, R.id.dmx, technicalSpecification.dmx)
        }
    }

    /**
     * The id must name a TextView in the inflated layout, or the cast fails. A null value leaves
     * the row blank.
     */
    private fun setRowText(view: View, viewId: Int, value: String?) {
        (view.findViewById<View>(viewId) as TextView).text = value
    }

    /**
     * Each click builds a new table and a new dialog from the same options list.
     */
    private fun showColorRenditionDialog(configOptions: List<ConfigOption>) {
        val colorRenditionTable = ColorRenditionTable(context, configOptions)
        val dialog = FabDialog(context)
        dialog.addContent(colorRenditionTable)
        dialog.show()
    }

}
