/*
 * Plots two curves as two non-interactive line charts under the product name. Both curves are read
 * from the presenter for the same configurationId. afterViews sets each chart's x axis first, then
 * hands the graph to configureChart, which builds the data set, fixes both y axes and starts the
 * animation. A chart whose graph has fewer than two points gets no data, though its x axis
 * settings still apply.
 */
package com.syrivel.photometrics.presentation.ui.activities

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syrivel.photometrics.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import javax.inject.Inject
import lighting.model.Graph
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById
import app.photo.presenter.EntryLookup

@EActivity(R.layout.light_distribution)
open class ChartActivity : AppCompatActivity() {

    @ViewById(R.id.title)
    lateinit var titleView: TextView

    @ViewById(R.id.leftLabel)
    lateinit var leftLabel: TextView

    @ViewById(R.id.rightLabel)
    lateinit var rightLabel: TextView

    @ViewById(R.id.chart1)
    lateinit var chart1: LineChart

    @ViewById(R.id.chart2)
    lateinit var chart2: LineChart

    /**
     * Defaults to 0 when the launching intent carries no such extra. It is passed unchanged to
     * both findEntry calls.
     */
    @JvmField
    @Extra
    var configurationId: Int = 0

    @JvmField
    @Extra
    var productName: String? = null

    @Inject
    lateinit var presenter: EntryLookup

    /**
     * Converts every graph point to an Entry with Float x and y. It draws them as a plain line in
     * the given color, with no point markers or value labels, then applies the shared y axis and
     * touch settings. Only the chart passed in is changed.
     */
    private fun configureChart(chart: LineChart, graph: Graph, color: Int) {
        val entries = ArrayList<Entry>(graph.points.size)
        entries.addAll(graph.points.map { Entry(it.x.toFloat(), it.y.toFloat()) })

        val dataSet = LineDataSet(entries, "")
        dataSet.color = color
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.lineWidth = 2f
        dataSet.setCircleHoleColor(color)
        dataSet.setCircleColor(color)

        val data = LineData()
        data.addDataSet(dataSet)

        val description = Description()
        description.text = ""

        chart.apply {
            setDescription(description)
            legend.isEnabled = false
            setData(LineData(dataSet))

            // All touch, drag, scale and highlight handling is turned off, so the chart is for
            // display only.
            isClickable = false
            isDragEnabled = false
            setScaleEnabled(false)
            setTouchEnabled(false)
            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false

            // Both y axes are fixed to 0 through 1.00001 whatever the data holds. A y of exactly
            // 1.0 stays inside the top edge, and larger values fall outside the plot.
            axisLeft.axisMinimum = 0f
            axisLeft.axisMaximum = 1.00001f
            axisLeft.textColor = ContextCompat.getColor(this@ChartActivity, R.color.colorPrimary)

            axisRight.axisMinimum = 0f
            axisRight.axisMaximum = 1.00001f

            // Where isTablet is true, both y axes ask for 20 labels; elsewhere the library default
            // applies.
            if (resources.getBoolean(R.bool.isTablet)) {
                axisLeft.labelCount = 20
                axisRight.labelCount = 20
            }

            axisRight.textColor = ContextCompat.getColor(this@ChartActivity, R.color.green)

            // Draws the line in from left to right over 1500 ms.
            animateX(1500)
        }
    }

    @AfterViews
    fun afterViews() {
        // A null productName leaves the title empty.
        titleView.text = productName
        leftLabel.invalidate()
        rightLabel.invalidate()

        // Index 0 feeds the top chart and index 1 the bottom chart, for the same configurationId.
        val entry = presenter.findEntry(configurationId, 0)

        chart1.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = -90f
            axisMaximum = 90f
        }

        // The x range follows the graph's first point: an exact -70 or -180 widens or narrows the
        // default of -90..90. Any other start value, or no point, keeps -90..90.
        if (entry.points.firstOrNull()?.x == -70.0) {
            chart1.xAxis.axisMinimum = -70f
            chart1.xAxis.axisMaximum = 70f
        }

        if (entry.points.firstOrNull()?.x == -180.0) {
            chart1.xAxis.axisMinimum = -180f
            chart1.xAxis.axisMaximum = 180f
        }

        chart1.xAxis.labelCount = 19
        chart1.xAxis.textColor = ContextCompat.getColor(this, R.color.colorPrimary)

        if (entry.points.size > 1) {
            configureChart(chart1, entry, ContextCompat.getColor(this, R.color.colorPrimary))
        }

        val entry2 = presenter.findEntry(configurationId, 1)

        // The bottom chart's x axis gets no fixed range, so it follows its own data, and its
        // labels sit above the plot.
        chart2.xAxis.apply {
            position = XAxis.XAxisPosition.TOP
            labelCount = 19
            setDrawGridLines(false)
        }

        chart2.axisLeft.setDrawGridLines(false)
        chart2.axisRight.setDrawGridLines(false)
        chart2.xAxis.textColor = ContextCompat.getColor(this, R.color.green)
        if (entry2.points.size > 1) {
            configureChart(chart2, entry2, ContextCompat.getColor(this, R.color.green))
        }
    }
}
