/*
 * Builds a side-by-side comparison table of light fixtures, with one column per fixture and one
 * TableRow per property. setUpRows must run after the rows are bound and ids is set. It registers
 * this fragment as the presenter's view, then requests each id in turn. showLight is the view
 * callback that appends exactly one cell to every row, so columns stay aligned in request order.
 * Column count is three on tablets and two otherwise, and unused columns get only an empty spacer
 * in the image row.
 */
package app.ui2

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.model2.BeamType
import app.photo.presenter.LightSelectionPresenter
import app.ui.BulbDetailFactory
import app.ui.FabDialog
import com.syrivel.photometrics.R
import lighting.model.Bulb
import lighting.model.ConfigurableFixture
import lighting.model.LampConfiguration
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.InstanceState
import org.androidannotations.annotations.ViewById
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

open class CompareLightsFragment : Fragment(), LightSelectionPresenter.LightSelectionView {
    @ViewById(R.id.imageRow)
    lateinit var imageRow: TableRow

    @ViewById(R.id.titleRow)
    lateinit var titleRow: TableRow

    @ViewById(R.id.outputRow)
    lateinit var outputRow: TableRow

    @ViewById(R.id.wattageRow)
    lateinit var wattageRow: TableRow

    @ViewById(R.id.weightRow)
    lateinit var weightRow: TableRow

    @ViewById(R.id.sizeRow)
    lateinit var sizeRow: TableRow

    @ViewById(R.id.cctRangeRow)
    lateinit var cctRangeRow: TableRow

    @ViewById(R.id.scrimSizeRow)
    lateinit var scrimSizeRow: TableRow

    @ViewById(R.id.barnDoorSizeRow)
    lateinit var barnDoorSizeRow: TableRow

    @ViewById(R.id.bulbTypeRow)
    lateinit var bulbTypeRow: TableRow

    /**
     * Restored across recreation as instance state; being lateinit, reading it in setUpRows before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    @InstanceState
    lateinit var ids: IntArray

    @Bean
    lateinit var presenter: LightSelectionPresenter

    fun setUpRows() {
        // Registering the view first lets the selectLight calls below reach showLight and
        // showError on this fragment.
        presenter.setView(this)
        val numLights = if (requireContext().getResources().getBoolean(R.bool.isTablet)) {
            3
        } else {
            2
        }

        // Ids beyond numLights are ignored. For example, on a phone with one id, i=0 selects
        // ids[0] and i=1 adds a spacer.
        for (i in 0 until numLights) {
            if (ids.size > i) {
                presenter.selectLight(ids[i])
            }
            else {
                addSpacerRow()
            }
        }
    }

    /**
     * Produces one line per BeamType in enum order, using the first configuration with that beam.
     * Types without a configuration map to "", which is still joined, so an empty line appears in
     * their place.
     */
    private fun buildCandelaText(light: ConfigurableFixture): String {
        val result = BeamType.values().toList().map {
            val spec = findBeamSpec(light, it)
            if (spec != null) {
                val format = "%.0f".format(Locale.getDefault(), spec.beamAngle1)
                // The value shown in cd is referenceDistance² × emax, so 3 and 100 give 900.
                // The beam angle is rounded to whole degrees.
                it.toString() + " ($format°): " + NumberFormat.getNumberInstance(Locale.getDefault()).format(light.referenceDistance.pow(2.0) * spec.emax) + " cd"
            }
            else ""
        }
        return TextUtils.join("\n", result)
    }

    /**
     * Returns null when no configuration's beam equals the type.
     */
    private fun findBeamSpec(light: ConfigurableFixture, type: BeamType): LampConfiguration? {
        // Find the first beam spec
        return light.configurations.firstOrNull { c -> c.beam == type }
    }

    /**
     * Appends this fixture's column, one cell per row. The row order below must match the layout's
     * labels.
     */
    override fun showLight(light: ConfigurableFixture, isMetric: Boolean) {
        val imageView = ImageView(context)
        // The drawable is looked up by name at runtime from light.imageFileName, so the name must
        // match a drawable resource in this package.
        imageView.setImageResource(requireContext().getResources().getIdentifier(light.imageFileName, "drawable", requireContext().getPackageName()))
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        // Together with adjustViewBounds, the image is scaled to fit within 256 by 256 pixels
        // while keeping its aspect ratio.
        imageView.setMaxHeight(256)
        imageView.setMaxWidth(256)
        imageView.setAdjustViewBounds(true)
        imageRow.addView(imageView)
        // Throws ClassCastException if the fixture's specification is not a ConfigurableSpec.
        val spec = light.technicalSpecification as ConfigurableFixture.ConfigurableSpec
        addTextCell(titleRow, light.name)
        addTextCell(outputRow, buildCandelaText(light))
        addTextCell(wattageRow, spec.powerDraw)
        // Each format call receives both unit labels and picks one from isMetric.
        addTextCell(weightRow, spec.formatWeight(isMetric, getString(R.string.pounds), getString(R.string.kilogram)))
        addTextCell(sizeRow, spec.formatDimensions(isMetric, getString(R.string.inches), getString(R.string.millimeters)))
        addTextCell(cctRangeRow, spec.colorTemperature)
        addTextCell(scrimSizeRow, spec.formatScrimSize(isMetric, getString(R.string.inches), getString(R.string.millimeters)))
        addTextCell(barnDoorSizeRow, spec.formatBarnDoorSize(isMetric, getString(R.string.inches), getString(R.string.millimeters)))
        addImageCell(bulbTypeRow, light)
    }

    /**
     * The cell text is the bulb type and base type on two lines. The bulb image is made visible
     * only when bulb.image is non-null.
     */
    private fun addImageCell(row: TableRow, light: ConfigurableFixture) {
        val text = "${light.bulb.type}\n${light.bulb.baseType}"
        val rid = R.layout.compare_lights_image_cell
        val view = View.inflate(context, rid, null)
        view.findViewById<TextView>(R.id.text).text =  text
        val imageName = light.bulb.image
        if (imageName != null) {
            val identifier = requireContext().getResources().getIdentifier(imageName, "drawable", requireContext().getPackageName())
            val image = ContextCompat.getDrawable(requireContext(), identifier)
            with (view.findViewById<ImageView>(R.id.image)) {
                setImageDrawable(image)
                visibility = View.VISIBLE
            }
        }
        // The info control opens a dialog describing this fixture's bulb.
        view.findViewById<View>(R.id.info).setOnClickListener { onInfoClicked(light, it) }
        row.addView(view)
    }

    private fun onInfoClicked(light: ConfigurableFixture, view: View) {
        showBulbDetails(light.bulb)
    }

    /**
     * Wraps the view from BulbDetailFactory in a FabDialog and shows it at once.
     */
    private fun showBulbDetails(bulb: Bulb) {
        val infoDialog = FabDialog(requireContext())
        val bulbInfo = BulbDetailFactory.build(context)
        bulbInfo.setBulb(bulb)
        infoDialog.addContent(bulbInfo)
        infoDialog.show()
    }

    private fun addTextCell(row: TableRow, text: String?) {
        val view = View.inflate(context, R.layout.compare_lights_text_cell, null)
        view.findViewById<TextView>(R.id.text).text = text
        row.addView(view)
    }

    /**
     * Only the image row gets a spacer, so the other rows have fewer cells in that column.
     */
    private fun addSpacerRow() {
        imageRow.addView(View(context))
    }

    override fun showError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
