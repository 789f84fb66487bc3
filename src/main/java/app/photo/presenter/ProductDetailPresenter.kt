package app.photo.presenter

import app.zalbevia.LightDatabase
import app.zalbevia.ProjectRepository
import app.model2.BeamType
import app.ui.ErrorSink
import lighting.model.ConfigurableFixture
import lighting.model.Fixture
import lighting.model.LampConfiguration
import lighting.model.LightSetup
import lighting.model.Preset
import java.util.UUID
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tan

class ProductDetailPresenter {

    private var view: ProductDetailView? = null
    lateinit var db: LightDatabase
    lateinit var repository: ProjectRepository

    private lateinit var product: Fixture
    private var presetId: String? = null

    private var selection: LightSetup? = null
    private var focus: BeamType? = null
    private var lamp: String? = null
    private var lens: String? = null
    private var reflector: String? = null
    private var cct: String? = null
    private var accessoryBrand: String? = null
    private var accessory: String? = null
    private var panel: String? = null
    private var distance = 0.0
    var unitScale = 0.0
        private set
    private var areaScale = 0.0

    /**
     * Picks the first configuration matching every non-null option. If none match, nothing is
     * shown or saved, but the option just set stays recorded and keeps filtering later choices.
     */
    private fun updateSelection() {
        val configurations = (product as ConfigurableFixture).configurations

        // Keep the configurations that match every selected option
        val matchedConfigurations = configurations.filter {
            (focus == null || focus == it.beam) &&
            (lamp == null || lamp == it.lamp) &&
            (lens == null || lens == it.lens) &&
            (reflector == null || reflector == it.reflector) &&
            (cct == null || cct == it.cct) &&
            (accessory == null || accessory == it.accessory) &&
            (panel == null || panel == it.panel)
        }

        if (matchedConfigurations.isNotEmpty()) {
            // Update configuration, keeping selected distance
            val configuration: LampConfiguration = matchedConfigurations[0]
            // selection is assigned only in applySelection, so that must have run first or this
            // throws.
            selection!!.configuration = configuration
            selection!!.distance = distance

            // Passing false avoids re-entering updateSelection. It redraws the illuminance
            // and beam diameter for the new configuration.
            setDistance(distance, false)

            // Show current selection
            view?.showCurrentSelection(selection!!)

            // Save the product's setup, or the preset being edited
            if (presetId == null)
                // With no presetId the fixture's own setup is saved; otherwise the preset being
                // edited is overwritten with the same id.
                repository.saveLightSetup(product.id, selection!!)
            else
                repository.updatePreset(Preset(presetId!!, product.id, configuration.id, distance))
        }
    }

    private fun accessoryNamesFor(accessories: List<String>, type: String?): List<String> {
        // Entries are "name;brand": index 0 is kept when index 1 equals type. An entry without ';'
        // has no brand, so it is kept when type is null.
        return accessories.map { it.split(";") }.filter { it.getOrNull(1) == type }.map { it[0] }
    }

    fun loadProjectNames() {
        val names = repository.getProjects().map { it.name }.toMutableList()
        // Sorted ignoring case so names differing only in capitals sit together.
        names.sortWith(String.CASE_INSENSITIVE_ORDER)
        view?.showProjects(names)
    }

    fun refreshSpecifications() {
        val product = this.product
        if (product is ConfigurableFixture)
            view?.let {
                it.showTechnicalSpecifications(
                    product.technicalSpecification,
                    repository.isImperial,
                    false,
                    repository.getLightSetup(product).configuration
                )
            }
        else
            view?.let {
                it.showTechnicalSpecifications(
                    product.technicalSpecification,
                    repository.isImperial,
                    true
                )
            }
    }

    fun setMetricUnits(imperial: Boolean) {
        repository.isImperial = imperial
        // Feet per metre
        unitScale = if (imperial) 3.280839895013123 else 1.0
        // Reloads the selection so every shown value is rescaled to the new units.
        applySelection()
    }

    fun applySelection() {
        val product = this.product

        val imperial = repository.isImperial
        unitScale = if (imperial) 3.280839895013123 else 1.0
        // unitScale converts metres to feet and areaScale is square metres per square foot. Both
        // stay 1.0 in metric. Illuminance values are shown scaled by areaScale, not unitScale.
        areaScale = if (imperial) 0.09290304000008391 else 1.0

        view?.showUnits(imperial, product !is ConfigurableFixture)

        if (product is ConfigurableFixture) {
            view?.setFocusEnabled(false)

            // A preset's configuration id must belong to this product, or first throws
            // NoSuchElementException.
            val selection = if (presetId == null)
                repository.getLightSetup(product)
            else
                repository.findPreset(presetId!!).let {
                    product.configurations.first { configuration -> configuration.id == it.configurationId }
                        .let { configuration ->
                            LightSetup(configuration, it.distance)
                        }
                }

            focus = selection.configuration.beam
            lamp = selection.configuration.lamp
            lens = selection.configuration.lens
            reflector = selection.configuration.reflector
            cct = selection.configuration.cct
            accessory = selection.configuration.accessory
            // Kept so setAccessoryType searches within the brand of the loaded configuration.
            accessoryBrand = brandOf(selection.configuration.accessory)
            panel = selection.configuration.panel
            distance = selection.distance
            // Must be assigned before setDistance below, which reads selection with !!.
            this.selection = selection

            // Passing false shows the stored distance without filtering again or saving.
            setDistance(distance, updateSelection = false)
            view?.showReferenceDistance(product.referenceDistance * unitScale)

            // The fixed 0.5 is in metres and is converted for display like the other values.
            view?.showMinimumDistance(
                0.5 * unitScale,
                illuminance(0.5, product, selection.configuration) * areaScale,
                beamDiameter(0.5, selection.configuration) * unitScale
            )
            view?.showMaximumDistance(
                product.maxDistance * unitScale,
                illuminance(product.maxDistance, product, selection.configuration) * areaScale,
                beamDiameter(product.maxDistance, selection.configuration) * unitScale
            )

            view?.showAccessories(
                accessoryNamesFor(
                    product.accessories,
                    brandOf(selection.configuration.accessory)
                )
            )
            view?.showCurrentSelection(selection)

            this.selection = selection

        } else {
            view?.setFocusEnabled(true)
            view?.showTechnicalSpecifications(product.technicalSpecification, repository.isImperial, true)
        }
    }

    fun setBeamDiameter(diameter: Double) {
        // The entered diameter is in display units, so dividing by unitScale turns it back into
        // metres before the distance is solved.
        val distance = distanceForBeamDiameter(diameter / unitScale, selection!!.configuration)
        setDistance(distance, true)
    }

    fun showCameraSetup() {
        view?.let {
            // The cast throws ClassCastException for a fixture without configurations.
            val product = product as ConfigurableFixture
            val selection = selection!!
            val illuminance =
                illuminance(
                    selection.distance,
                    product,
                    selection.configuration
                ) * areaScale
            it.showCameraSetup(product, selection, illuminance, repository.isImperial)
        }
    }

    fun setCct(cct: String) {
        this.cct = cct
        updateSelection()
    }

    fun setDistance(distance: Double, updateSelection: Boolean) {
        this.distance = distance

        view?.let {
            val product = product as ConfigurableFixture
            val selection = selection!!
            val illuminance =
                illuminance(distance, product, selection.configuration)
            it.showIlluminance(illuminance * areaScale)
        }
        view?.let { it.showBeamDiameter(beamDiameter(distance, selection!!.configuration) * unitScale) }

        if (updateSelection)
            this.updateSelection()
        else {
            // The distance changes in memory only. Saving happens only on the updateSelection
            // path.
            selection!!.distance = distance
            view?.let { it.showSelectionDetails(product as ConfigurableFixture, selection!!) }
        }
    }

    fun setFocus(focus: BeamType) {
        this.focus = focus
        updateSelection()
    }

    fun setLamp(lamp: String) {
        this.lamp = lamp
        updateSelection()
    }

    fun setLens(lens: String) {
        this.lens = lens
        updateSelection()
    }

    fun setIlluminance(illuminance: Double) {
        // Undoes the areaScale that setDistance applies when it shows the illuminance, so the
        // solver works in stored units.
        val distance = distanceForIlluminance(illuminance / areaScale, product as ConfigurableFixture, selection!!.configuration)
        setDistance(distance, true)
    }

    /**
     * Sets the reflector for the selected fixture.
     * @param reflector The reflector to set.
     */
    fun setReflector(reflector: String) {
        this.reflector = reflector
        updateSelection()
    }

    /**
     * Sets the panel for the selected fixture.
     * @param remotePhosphorPanel The panel to set.
     */
    fun setPanel(remotePhosphorPanel: String) {
        this.panel = remotePhosphorPanel
        updateSelection()
    }

    // Methods to show calculations
    private fun beamDiameter(d: Double, configuration: LampConfiguration): Double {
        // configuration.beamAngle1 is a full angle in degrees, and PI · angle / 360 is the half angle
        // in radians. For an angle of 60 and d 2 this gives 2 · 2 · tan(30°) ≈ 2.31.
        return 2 * d * tan(PI * configuration.beamAngle1 / 360)
    }

    private fun distanceForBeamDiameter(diameter: Double, configuration: LampConfiguration): Double {
        // Inverse of beamDiameter: a diameter of 2.31 at beam angle 60 gives about 2. An angle of zero
        // divides by tan(0) and gives Infinity.
        return diameter / 2 / tan(PI * configuration.beamAngle1 / 360)
    }

    private fun distanceForIlluminance(illuminance: Double, product: ConfigurableFixture, configuration: LampConfiguration): Double {
        // Inverse of illuminance: it returns the distance d at which referenceDistance² ·
        // emax / d² equals illuminance. With referenceDistance 2 and emax 0.5, illuminance 2 gives 2 ·
        // sqrt(0.25) = 1, and illuminance(1) gives 2 back.
        return product.referenceDistance * sqrt(configuration.emax / illuminance)
    }

    private fun illuminance(
        d: Double,
        product: ConfigurableFixture,
        configuration: LampConfiguration
    ): Double {
        // The result falls with the square of d, so doubling d quarters it. A d of zero
        // gives Infinity or NaN, not an exception.
        return product.referenceDistance.pow(2) * configuration.emax / (d.pow(2))
    }

    private fun brandOf(value: String?): String? {
        // null passes through as null, and so does a value without ';'.
        return value?.split(";")?.let { parts -> parts.getOrNull(1) }
    }

    private fun typeOf(value: String?): String? {
        return value?.split(";")?.let { parts -> parts[0] }
    }

    // Public part of the presenter
    fun setView(view: ProductDetailView?) {
        this.view = view
    }

    fun addToProject(projectName: String) {
        view?.clearProjectStatus()

        // Every call makes a new id, so adding the same setup twice stores two presets.
        val uuid = UUID.randomUUID().toString()
        // selection is null for a fixture without configurations, so the preset then carries a
        // null configuration id.
        val preset = Preset(uuid, product.id, selection?.configuration?.id, distance)
        val project = repository.findProject(projectName)
        if (project != null) {
            project.presets.add(preset)
            repository.updateProject(project)

            view?.showProjectAdded(projectName, preset)
        } else
            view?.showError("Project not found")
    }

    fun selectProduct(productId: Int, presetId: String?) {
        // product is lateinit, so every other method that reads it throws until this has run.
        product = db.getProduct(productId)
        this.presetId = presetId

        view?.showProductName(product.imageFileName)

        val product = this.product
        if (product is ConfigurableFixture) {
            view?.showFocusTypes(product.beams)
            view?.showLamps(product.lamps)
            view?.showLenses(product.lenses)
            view?.showReflectors(product.reflectors)
            view?.showCcts(product.ccts)
            // toSet drops repeated brands and keeps first-seen order. A fixture without accessories
            // gets empty lists.
            val accessoryBrands = product.accessories.mapNotNull { brandOf(it) }.toSet().toList()
            view?.showAccessoryBrands(accessoryBrands)
            view?.showAccessories(
                accessoryNamesFor(
                    product.accessories,
                    accessoryBrands.firstOrNull()
                )
            )
            view?.showPanels(product.panels)
        }
    }

    fun setAccessoryBrand(accessoryBrand: String) {
        this.accessoryBrand = accessoryBrand

        // The accessory is replaced only when the brand changes, taking the first accessory listed
        // for that brand. first throws if there is none.
        if (brandOf(accessory) != accessoryBrand) {
            val product = product as ConfigurableFixture
            accessory = product.accessories.first { brandOf(it) == accessoryBrand }
            updateSelection()

            view?.showAccessories(accessoryNamesFor(product.accessories, accessoryBrand))
        }
    }

    fun setAccessoryType(accessoryType: String) {
        accessory =
            (product as ConfigurableFixture).accessories.first { typeOf(it) == accessoryType && brandOf(it) == accessoryBrand }
        updateSelection()
    }

    fun showConfiguration() {
        view?.showSelectedConfiguration(selection!!.configuration)
    }

    interface ProductDetailView: ErrorSink {

        /**
         * Sets whether the focus controls are enabled.
         * @param enabled If true, the controls are enabled; otherwise, they are disabled.
         */
        fun setFocusEnabled(enabled: Boolean)

        /**
         * Shows unit related views.
         * @param imperial If true, shows the units in imperial; otherwise, in metric.
         * @param isFixed If true, the product has no configurations to choose from.
         */
        fun showUnits(imperial: Boolean, isFixed: Boolean)

        /**
         * Shows the distance at which the configurations' emax is given.
         * @param distance The reference distance.
         */
        fun showReferenceDistance(distance: Double)

        /**
         * Shows the distance, illuminance and beam diameter at the nearest distance.
         * @param nearDistance The nearest distance.
         * @param illuminance The illuminance at that distance.
         * @param beamDiameter The beam diameter at that distance.
         */
        fun showMinimumDistance(nearDistance: Double, illuminance: Double, beamDiameter: Double)

        /**
         * Shows the distance, illuminance and beam diameter at the product's maximum distance.
         * @param maxDistance The product's maximum distance.
         * @param illuminance The illuminance at that distance.
         * @param beamDiameter The beam diameter at that distance.
         */
        fun showMaximumDistance(maxDistance: Double, illuminance: Double, beamDiameter: Double)

        /**
         * Shows the name of the product
         * @param name Name of the product.
         */
        fun showProductName(name: String)

        /**
         * Shows the available focus types.
         * @param types List of focus types.
         */
        fun showFocusTypes(types: List<BeamType>)

        /**
         * Shows the list of lamps for a lighting product.
         * @param lamps List of lamp names.
         */
        fun showLamps(lamps: List<String>)

        /**
         * Shows the list of lenses for a lighting product.
         * @param lenses List of lens names.
         */
        fun showLenses(lenses: List<String>)

        /**
         * Shows the list of reflectors for a lighting product.
         * @param reflectors List of reflector names.
         */
        fun showReflectors(reflectors: List<String>)

        /**
         * Shows the list of ccts for a lighting product.
         * @param ccts List of cct names.
         */
        fun showCcts(ccts: List<String>)

        /**
         * Shows the given lamp configuration.
         * @param lampConfiguration The configuration to show.
         */
        fun showSelectedConfiguration(lampConfiguration: LampConfiguration)

        /**
         * Shows the remote phosphor panels of a lighting product.
         * @param panels List of panel names.
         */
        fun showPanels(panels: List<String>)

        /**
         * Shows the list of accessory brands for a lighting product.
         * @param brands List of accessory brands.
         */
        fun showAccessoryBrands(brands: List<String>)

        /**
         * Shows the list of projects.
         *
         * @param projects List of projects.
         */
        fun showProjects(projects: List<String>)

        /**
         * Shows the beam diameter at the selected distance.
         * @param diameter The value to show.
         */
        fun showBeamDiameter(diameter: Double)

        /**
         * Shows the accessory names of the selected brand.
         * @param mountNames List of accessory names.
         */
        fun showAccessories(mountNames: List<String>)

        /**
         * Shows the illuminance.
         * @param illuminance The illuminance to show.
         */
        fun showIlluminance(illuminance: Double)

        /**
         * Shows the camera setup for the given setup and its illuminance.
         */
        fun showCameraSetup(
            fixture: ConfigurableFixture,
            setup: LightSetup,
            illuminance: Double,
            imperial: Boolean
        )

        /**
         * Shows the details of the selected setup.
         * @param fixture The selected fixture.
         * @param selection The selected setup.
         */
        fun showSelectionDetails(
            fixture: ConfigurableFixture,
            selection: LightSetup
        )

        /**
         * Shows the technical specifications of the selected fixture.
         * @param specification The technical specification to show.
         * @param imperial If true, shows the specifications in imperial units; otherwise, in metric.
         * @param lampConfiguration The lamp configuration to show in the specification, may be null.
         */
        fun showTechnicalSpecifications(
            specification: Fixture.TechnicalSpec,
            imperial: Boolean,
            showWeight: Boolean,
            lampConfiguration: LampConfiguration? = null
        )

        /**
         * Shows the current selection.
         * @param lightSetup The current selection.
         */
        fun showCurrentSelection(lightSetup: LightSetup)

        /**
         * Clears the status of the project.
         */
        fun clearProjectStatus()

        /**
         * Shows that the preset has been added to the project.
         */
        fun showProjectAdded(projectName: String, preset: Preset)

    }
}
