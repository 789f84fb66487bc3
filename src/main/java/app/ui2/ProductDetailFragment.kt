/*
 * Shows one product's detail and keeps it in step with a ProductDetailPresenter in a two-way loop.
 * Controls call presenter setters, and the presenter answers through the show* methods of
 * ProductDetailView. Those callbacks set switches and sliders while the updating flag is raised,
 * so the listeners ignore the change. The spinner listeners instead compare against currentSetup,
 * the last selection shown. The presenter must be set before setupViews: it attaches the view and
 * loads the product, and onDestroyView detaches it again.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.model2.BeamType
import app.photo.presenter.ProductDetailPresenter
import app.ui.DualOptionSwitch
import app.ui.ExposureView
import app.ui.FabDialog
import app.ui.LabeledSpinner
import app.ui.TechnicalSpecsView
import app.ui.ValueSlider
import com.syrivel.photometrics.R
import com.syrivel.photometrics.presentation.ui.activities.ActivityCompareLights_
import com.syrivel.photometrics.presentation.ui.activities.ActivityLightDistribution_
import com.syrivel.photometrics.presentation.ui.custom.ExposureSettingsView_
import com.syrivel.photometrics.presentation.ui.custom.InEditableCameraSetupView_
import lighting.model.ConfigurableFixture
import lighting.model.Fixture
import lighting.model.LampConfiguration
import lighting.model.LightSetup
import lighting.model.Preset
import java.util.Locale

/**
 * Detail of one light or ballast: its configuration options, the distance with the illuminance and
 * beam diameter there, the camera summary and the technical specifications. ProductDetailFragment2
 * binds the views, wires the five buttons and creates the presenter; setupViews then loads the
 * product.
 */
open class ProductDetailFragment : Fragment(), ProductDetailPresenter.ProductDetailView {

    /**
     * Implemented by the activity: told when a preset was stored and when the detail is closed.
     */
    interface PresetSaveListener {
        fun onSavePreset(project: String, productName: String, preset: Preset)
        fun onDetailDismissed()
    }

    /**
     * Assigned from outside; while it is null, loadProduct returns early and the controls do
     * nothing.
     */
    @JvmField var presenter: ProductDetailPresenter? = null
    @JvmField var productName: String? = null
    /**
     * Passed to selectProduct and used to preselect this product in the compare screen.
     */
    @JvmField var productId: Int = 0
    // The uuid of the preset being edited, or null for the light's own setup.
    @JvmField var presetId: String? = null

    /**
     * Bound views; any of them may be null for a given layout, so every use goes through a safe
     * call.
     */
    @JvmField var toolbar: Toolbar? = null
    @JvmField var image: ImageView? = null
    @JvmField var overview: View? = null
    @JvmField var settings: View? = null
    @JvmField var beamAnglePreview: TextView? = null
    @JvmField var lampRow: View? = null
    @JvmField var lamp: TextView? = null
    @JvmField var lensRow: View? = null
    @JvmField var lens: TextView? = null
    @JvmField var reflectorRow: View? = null
    @JvmField var reflector: TextView? = null
    @JvmField var cctRow: View? = null
    @JvmField var cct: TextView? = null
    @JvmField var accessoryRow: View? = null
    @JvmField var accessory: TextView? = null
    @JvmField var remotePhosphorPanelRow: View? = null
    @JvmField var remotePhosphorPanel: TextView? = null
    @JvmField var cameraSetupView: InEditableCameraSetupView_? = null
    @JvmField var distanceSlider: ValueSlider? = null
    @JvmField var luminousOutputSlider: ValueSlider? = null
    @JvmField var beamDiameterSlider: ValueSlider? = null
    @JvmField var imperialSwitch: DualOptionSwitch<Boolean>? = null
    @JvmField var ballastImperialSwitch: DualOptionSwitch<Boolean>? = null
    @JvmField var lampSwitch: DualOptionSwitch<String>? = null
    @JvmField var lampDropDown: LabeledSpinner? = null
    @JvmField var lensDropDown: LabeledSpinner? = null
    @JvmField var reflectorDropDown: LabeledSpinner? = null
    @JvmField var cctDropDown: LabeledSpinner? = null
    @JvmField var accessoryHeader: View? = null
    @JvmField var accessoryBrandDropDown: LabeledSpinner? = null
    @JvmField var accessoryTypeDropDown: LabeledSpinner? = null
    @JvmField var remotePhosphorPanelDropDown: LabeledSpinner? = null
    @JvmField var focus: View? = null
    @JvmField var focusFlood: TextView? = null
    @JvmField var focusMiddle: TextView? = null
    @JvmField var focusSpot: TextView? = null
    @JvmField var beamAngle: TextView? = null
    @JvmField var distance: TextView? = null
    @JvmField var luminousOutput: TextView? = null
    @JvmField var beamDiameterRow: View? = null
    @JvmField var beamDiameter: TextView? = null
    @JvmField var goToSettings: View? = null
    @JvmField var ballastViews: View? = null
    @JvmField var technicalSpecificationContainer: ViewGroup? = null
    @JvmField var settingsPreview: View? = null
    @JvmField var sliderGroup: View? = null
    @JvmField var tabletButtons: View? = null

    /**
     * Last selection shown by showCurrentSelection and cleared in loadProduct. While it is null,
     * every spinner value differs from it and is passed on to the presenter.
     */
    private var currentSetup: LightSetup? = null
    /**
     * Last list from showLamps; on the lamp switch, index 0 is unchecked and index 1 is checked.
     */
    private var lampOptions: List<String> = emptyList()
    /**
     * Unit flag from the last showUnits call; it picks the unit strings in formatLength and
     * showIlluminance.
     */
    private var imperial = false
    /**
     * The last illuminance and beam diameter shown are cached so showCurrentSelection can put
     * those sliders back after a selection change.
     */
    private var illuminance = 0.0
    private var beamWidth = 0.0
    // Set while the views are changed from code, so their listeners don't call the presenter back.
    private var updating = false

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, callbacks no longer reach the destroyed views; setupViews attaches the new
        // view.
        presenter?.setView(null)
    }

    /**
     * Runs once the views are bound: wires the controls and shows the product.
     */
    open fun setupViews() {
        toolbar?.apply {
            title = productName
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { dismiss() }
            inflateMenu(R.menu.product_detail)
            // Only the save-preset item is consumed; it just fetches project names, and the
            // chooser is built in showProjects.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_save_preset) {
                    presenter?.loadProjectNames()
                    true
                } else false
            }
        }

        // Clicks only ask the presenter; the selected state of these buttons is set in
        // showCurrentSelection.
        focusFlood?.setOnClickListener { presenter?.setFocus(BeamType.Flood) }
        focusMiddle?.setOnClickListener { presenter?.setFocus(BeamType.Middle) }
        focusSpot?.setOnClickListener { presenter?.setFocus(BeamType.Spot) }

        // Spinners report their selection after every layout, so only a value that differs from
        // the shown configuration is passed on.
        lampDropDown?.setListener { if (it != currentSetup?.configuration?.lamp) presenter?.setLamp(it) }
        lensDropDown?.setListener { if (it != currentSetup?.configuration?.lens) presenter?.setLens(it) }
        reflectorDropDown?.setListener { if (it != currentSetup?.configuration?.reflector) presenter?.setReflector(it) }
        cctDropDown?.setListener { if (it != currentSetup?.configuration?.cct) presenter?.setCct(it) }
        accessoryBrandDropDown?.setListener {
            // The brand is compared with the part after the semicolon, the type below with the
            // part before it.
            if (it != part(currentSetup?.configuration?.accessory, 1)) presenter?.setAccessoryBrand(it)
        }
        accessoryTypeDropDown?.setListener {
            if (it != part(currentSetup?.configuration?.accessory, 0)) presenter?.setAccessoryType(it)
        }
        remotePhosphorPanelDropDown?.setListener { if (it != currentSetup?.configuration?.panel) presenter?.setPanel(it) }
        // Example: for lamps ["A", "B"], checking the switch sends "B" unless "B" is already the
        // lamp. getOrNull sends nothing when fewer than two lamps are known.
        lampSwitch?.setListener { checked ->
            val value = lampOptions.getOrNull(if (checked) 1 else 0)
            if (!updating && value != null && value != currentSetup?.configuration?.lamp) presenter?.setLamp(value)
        }

        // Both unit switches feed the same presenter call, and showUnits keeps them in step.
        imperialSwitch?.setListener { if (!updating) presenter?.setMetricUnits(it) }
        ballastImperialSwitch?.setListener { if (!updating) presenter?.setMetricUnits(it) }

        distanceSlider?.setListener(object : ValueSlider.ValueListener {
            override fun onSliderChanged(value: Double, scaledValue: Double, finished: Boolean) {
                // scaledValue is in display units, and dividing by unitScale gives the presenter's
                // units. With a unitScale of 2, a reading of 10 is sent as 5. showSelectionDetails
                // multiplies by the same factor on the way back.
                if (!updating) presenter?.let { it.setDistance(scaledValue / it.unitScale, finished) }
            }

            override fun onValueCommitted(value: Double) {
                // A typed value skips the updating check and always counts as finished.
                presenter?.let { it.setDistance(value / it.unitScale, true) }
            }
        })
        luminousOutputSlider?.setListener(object : ValueSlider.ValueListener {
            override fun onSliderChanged(value: Double, scaledValue: Double, finished: Boolean) {
                // Unlike distance, which forwards every step with its finished flag, illuminance
                // and beam diameter are sent only when the drag ends.
                if (!updating && finished) presenter?.setIlluminance(scaledValue)
            }

            override fun onValueCommitted(value: Double) {
                presenter?.setIlluminance(value)
            }
        })
        beamDiameterSlider?.setListener(object : ValueSlider.ValueListener {
            override fun onSliderChanged(value: Double, scaledValue: Double, finished: Boolean) {
                if (!updating && finished) presenter?.setBeamDiameter(scaledValue)
            }

            override fun onValueCommitted(value: Double) {
                presenter?.setBeamDiameter(value)
            }
        })

        // The view is attached before loading, so the callbacks fired while loading reach this
        // fragment.
        presenter?.setView(this)
        loadProduct()
    }

    /**
     * Shows another product in this detail (tablets update the detail in place).
     */
    fun setProduct(name: String, id: Int, presetUuid: String?) {
        productName = name
        productId = id
        presetId = presetUuid
        toolbar?.title = name
        // Without a view, only the fields are stored; the next setupViews loads them.
        if (view != null) loadProduct()
    }

    private fun loadProduct() {
        val presenter = presenter ?: return
        // Clears the previous product's selection and inline specs before the new product's
        // callbacks arrive.
        currentSetup = null
        technicalSpecificationContainer?.removeAllViews()
        presenter.selectProduct(productId, presetId)
        // Shows the stored setup in the stored units, without writing the unit choice again (a write
        // tells an open project list to reload, which would reselect this detail on tablets).
        presenter.applySelection()
    }

    private fun dismiss() {
        // On tablets the activity closes the detail pane through the listener; on phones the back
        // action pops it.
        if (resources.getBoolean(R.bool.isTablet))
            (activity as? PresetSaveListener)?.onDetailDismissed()
        else
            activity?.onBackPressed()
    }

    // Buttons

    fun openCameraSetup() {
        presenter?.showCameraSetup()
    }

    fun openLightDistribution() {
        // Without a shown selection there is no configuration id, so nothing opens.
        val configuration = currentSetup?.configuration ?: return
        ActivityLightDistribution_.intent(requireContext())
            .withConfigurationId(configuration.id)
            .withProductName(productName)
            .start()
    }

    fun openTechnicalSpecs() {
        presenter?.refreshSpecifications()
    }

    fun openCompareLights() {
        ActivityCompareLights_.intent(requireContext())
            .withPreselectedProductId(productId)
            .start()
    }

    fun showSettings() {
        val settings = settings ?: return
        // settings is expected two levels inside a ScrollView; with any other nesting the cast
        // yields null and the view is shown without scrolling.
        settings.visibility = View.VISIBLE
        (settings.parent?.parent as? ScrollView)?.smoothScrollTo(0, settings.top)
    }

    // ProductDetailView

    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The presenter enables this for products without configurations (ballasts), which show only
     * their specifications and the unit switch.
     */
    override fun setFocusEnabled(enabled: Boolean) {
        val lightVisibility = if (enabled) View.GONE else View.VISIBLE
        overview?.visibility = lightVisibility
        settings?.visibility = lightVisibility
        tabletButtons?.visibility = lightVisibility
        ballastViews?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showUnits(imperial: Boolean, isFixed: Boolean) {
        // updating covers both switch writes, so syncing them doesn't send setMetricUnits back.
        this.imperial = imperial
        updating = true
        imperialSwitch?.switchView?.isChecked = imperial
        ballastImperialSwitch?.switchView?.isChecked = imperial
        updating = false
        // Distance and beam diameter share the length unit.
        val distanceUnit = getString(if (imperial) R.string.feet else R.string.meters)
        distanceSlider?.setUnit(distanceUnit)
        beamDiameterSlider?.setUnit(distanceUnit)
        luminousOutputSlider?.setUnit(getString(if (imperial) R.string.foot_candle else R.string.lux))
    }

    /**
     * The photometric reference distance: distances below it are flagged by the distance slider.
     */
    override fun showReferenceDistance(distance: Double) {
        distanceSlider?.lowerWarningValue = distance
    }

    override fun showMinimumDistance(nearDistance: Double, illuminance: Double, beamDiameter: Double) {
        distanceSlider?.startValue = nearDistance
        // The illuminance is highest at the near end
        luminousOutputSlider?.endValue = illuminance
        // The beam diameter grows with distance, so its start is paired with the near distance.
        beamDiameterSlider?.startValue = beamDiameter
    }

    override fun showMaximumDistance(maxDistance: Double, illuminance: Double, beamDiameter: Double) {
        distanceSlider?.endValue = maxDistance
        // The far end gives the lowest illuminance, which becomes the illuminance slider's start.
        luminousOutputSlider?.startValue = illuminance
        beamDiameterSlider?.endValue = beamDiameter
    }

    /**
     * Receives the product's image name.
     */
    override fun showProductName(name: String) {
        val id = resources.getIdentifier(name, "drawable", requireContext().packageName)
        // getIdentifier returns 0 when no drawable has that name; the image is then cleared, so
        // the previous product's picture doesn't stay.
        if (id != 0) image?.setImageResource(id) else image?.setImageDrawable(null)
    }

    override fun showFocusTypes(types: List<BeamType>) {
        // The whole focus block hides when the list is empty; each button shows only for a type in
        // the list.
        focus?.visibility = if (types.isEmpty()) View.GONE else View.VISIBLE
        focusFlood?.visibility = if (BeamType.Flood in types) View.VISIBLE else View.GONE
        focusMiddle?.visibility = if (BeamType.Middle in types) View.VISIBLE else View.GONE
        focusSpot?.visibility = if (BeamType.Spot in types) View.VISIBLE else View.GONE
    }

    override fun showLamps(lamps: List<String>) {
        // Two lamps are offered on a switch, any other number in the drop-down.
        lampOptions = lamps
        val switch = lampSwitch
        // The switch is used only for exactly two lamps; for example, three lamps or one go to the
        // drop-down.
        if (switch != null && lamps.size == 2) {
            // Each option uses the lamp name as both its label and its value.
            switch.setOptionA(switch.Option(lamps[0], lamps[0]))
            switch.setOptionB(switch.Option(lamps[1], lamps[1]))
            switch.visibility = View.VISIBLE
            lampDropDown?.visibility = View.GONE
        } else {
            switch?.visibility = View.GONE
            showOptions(lampDropDown, lamps)
        }
    }

    override fun showLenses(lenses: List<String>) = showOptions(lensDropDown, lenses)

    override fun showReflectors(reflectors: List<String>) = showOptions(reflectorDropDown, reflectors)

    override fun showCcts(ccts: List<String>) = showOptions(cctDropDown, ccts)

    override fun showPanels(panels: List<String>) = showOptions(remotePhosphorPanelDropDown, panels)

    override fun showAccessoryBrands(brands: List<String>) {
        showOptions(accessoryBrandDropDown, brands)
        // With no brands, the type drop-down and its header hide too; the type options arrive
        // separately through showAccessories.
        val visibility = if (brands.isEmpty()) View.GONE else View.VISIBLE
        accessoryHeader?.visibility = visibility
        accessoryTypeDropDown?.visibility = visibility
    }

    override fun showAccessories(mountNames: List<String>) {
        accessoryTypeDropDown?.let {
            it.setOptions(mountNames)
            // Re-applies the current accessory name once the options are replaced.
            select(it, part(currentSetup?.configuration?.accessory, 0))
        }
    }

    private fun showOptions(dropDown: LabeledSpinner?, options: List<String>) {
        // An unbound drop-down is skipped; an empty list hides it.
        dropDown ?: return
        dropDown.setOptions(options)
        dropDown.visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun select(dropDown: LabeledSpinner?, value: String?) {
        // Skipped until setOptions has given the spinner an adapter, and for null values.
        if (dropDown != null && value != null && dropDown.spinner.adapter != null) dropDown.setSelectedOption(value)
    }

    /**
     * Accessories are stored as "name;brand": index 0 is the name, 1 the brand.
     */
    private fun part(value: String?, index: Int): String? = value?.split(";")?.getOrNull(index)

    override fun showSelectedConfiguration(lampConfiguration: LampConfiguration) {
        showRow(lampRow, lamp, lampConfiguration.lamp)
        showRow(lensRow, lens, lampConfiguration.lens)
        showRow(reflectorRow, reflector, lampConfiguration.reflector)
        showRow(cctRow, cct, lampConfiguration.cct)
        showRow(accessoryRow, accessory, part(lampConfiguration.accessory, 0))
        showRow(remotePhosphorPanelRow, remotePhosphorPanel, lampConfiguration.panel)
        // Formatted with one decimal in the default locale, so 24.96 becomes "25.0°", possibly
        // with a comma as the separator.
        val angle = String.format(Locale.getDefault(), "%.1f°", lampConfiguration.beamAngle1)
        beamAngle?.text = getString(R.string.detail_beam_angle_value, angle)
        beamAnglePreview?.text = getString(R.string.detail_beam_angle_value, angle)
        // A beam angle of 0 or less hides the beam diameter row and its slider.
        val visibility = if (lampConfiguration.beamAngle1 > 0) View.VISIBLE else View.GONE
        beamDiameterRow?.visibility = visibility
        beamDiameterSlider?.visibility = visibility
    }

    private fun showRow(row: View?, text: TextView?, value: String?) {
        // Only null hides the row; an empty string still shows it.
        row?.visibility = if (value == null) View.GONE else View.VISIBLE
        text?.text = value
    }

    override fun showProjects(projects: List<String>) {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.detail_save_preset)
            .setNegativeButton(android.R.string.cancel, null)
        // With no projects, the dialog has only a message and the cancel button.
        if (projects.isEmpty())
            builder.setMessage(R.string.detail_no_projects)
        else
            builder.setItems(projects.toTypedArray()) { _, which -> presenter?.addToProject(projects[which]) }
        builder.show()
    }

    override fun showBeamDiameter(diameter: Double) {
        beamWidth = diameter
        // The value is cached first, so showCurrentSelection can re-place the slider later.
        beamDiameter?.text = formatLength(diameter)
        place(beamDiameterSlider, diameter)
    }

    override fun showIlluminance(illuminance: Double) {
        this.illuminance = illuminance
        // Rounded to whole units, so 1234.6 shows as "1235" followed by the unit string.
        luminousOutput?.text = String.format(Locale.getDefault(), "%.0f %s", illuminance,
            getString(if (imperial) R.string.foot_candle else R.string.lux))
        place(luminousOutputSlider, illuminance)
    }

    /**
     * Two decimals in the default locale, so 3.456 becomes "3.46" with the unit.
     */
    private fun formatLength(value: Double) = String.format(Locale.getDefault(), "%.2f %s", value,
        getString(if (imperial) R.string.feet else R.string.meters))

    /**
     * Moves a slider to the value without calling the presenter back; the value is shown exactly.
     */
    private fun place(slider: ValueSlider?, value: Double) {
        slider ?: return
        updating = true
        // The thumb moves only when the range is valid. Before the minimum and maximum distances
        // arrive, both ends may be equal, and setCurrentValue is skipped.
        if (slider.endValue > slider.startValue)
            // The thumb is clamped to the range. For a range of 1 to 10, a value of 12 puts the
            // thumb at 10, while setDisplayValue still shows 12.
            slider.setCurrentValue(value.coerceIn(slider.startValue, slider.endValue))
        slider.setDisplayValue(value)
        updating = false
    }

    /**
     * Opens the editable camera setup for the light at its distance, with the illuminance there.
     */
    override fun showCameraSetup(fixture: ConfigurableFixture, setup: LightSetup, illuminance: Double, imperial: Boolean) {
        val context = requireContext()
        val settingsView = ExposureSettingsView_.build(context)
        // Bound first, so refresh and showLightOutput work on this light and setup.
        settingsView.bind(fixture, setup)
        settingsView.presenter.refresh()
        settingsView.showLightOutput(illuminance, imperial)
        val dialog = FabDialog(context)
        dialog.addContent(settingsView)
        // The summary reloads the stored camera setup once the dialog closes.
        dialog.setOnDismissListener { cameraSetupView?.detach() }
        dialog.show()
    }

    override fun showSelectionDetails(fixture: ConfigurableFixture, selection: LightSetup) {
        // The setup distance is in presenter units; without a presenter, a factor of 1 is used.
        distance?.text = formatLength(selection.distance * (presenter?.unitScale ?: 1.0))
        cameraSetupView?.let {
            // Rebinding and refreshing the summary makes it show the new selection's camera
            // values.
            it.bind(fixture, selection)
            it.presenter.refresh()
        }
    }

    /**
     * Third argument: true for products without configurations, whose specifications are shown in
     * the detail itself; a light's open in a dialog.
     */
    override fun showTechnicalSpecifications(
        specification: Fixture.TechnicalSpec,
        imperial: Boolean,
        showWeight: Boolean,
        lampConfiguration: LampConfiguration?
    ) {
        val context = requireContext()
        val specsView = TechnicalSpecsView(context, specification, lampConfiguration, imperial,
            getString(R.string.millimeters), getString(R.string.inches),
            getString(R.string.kilogram), getString(R.string.pounds))
        // Inline specs replace the container's content, so repeated calls don't stack views.
        if (showWeight) {
            technicalSpecificationContainer?.let {
                it.removeAllViews()
                it.addView(specsView)
            }
        } else {
            val dialog = FabDialog(context)
            dialog.addContent(specsView)
            dialog.show()
        }
    }

    override fun showCurrentSelection(lightSetup: LightSetup) {
        // Stored before the spinners are set, so the selection events they fire match it and are
        // not passed on.
        currentSetup = lightSetup
        val configuration = lightSetup.configuration
        // Only the focus buttons and the lamp switch are under the updating flag; the drop-downs
        // below rely on the value checks in their listeners.
        updating = true
        focusFlood?.isSelected = configuration.beam == BeamType.Flood
        focusMiddle?.isSelected = configuration.beam == BeamType.Middle
        focusSpot?.isSelected = configuration.beam == BeamType.Spot
        // Checked only when there are exactly two lamp options and the lamp is the second one.
        lampSwitch?.switchView?.isChecked = lampOptions.size == 2 && configuration.lamp == lampOptions[1]
        updating = false
        select(lampDropDown, configuration.lamp)
        select(lensDropDown, configuration.lens)
        select(reflectorDropDown, configuration.reflector)
        select(cctDropDown, configuration.cct)
        select(accessoryBrandDropDown, part(configuration.accessory, 1))
        select(accessoryTypeDropDown, part(configuration.accessory, 0))
        select(remotePhosphorPanelDropDown, configuration.panel)
        showSelectedConfiguration(configuration)

        // Re-places the sliders after a selection change. illuminance and beamWidth are 0.0 until
        // their first show calls.
        place(distanceSlider, lightSetup.distance * (presenter?.unitScale ?: 1.0))
        place(luminousOutputSlider, illuminance)
        place(beamDiameterSlider, beamWidth)
    }

    override fun clearProjectStatus() {
    }

    override fun showProjectAdded(projectName: String, preset: Preset) {
        Toast.makeText(requireContext(), getString(R.string.detail_preset_saved, projectName), Toast.LENGTH_SHORT).show()
        (activity as? PresetSaveListener)?.onSavePreset(projectName, productName ?: "", preset)
    }
}
