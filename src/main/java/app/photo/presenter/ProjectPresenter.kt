/*
 * Shows a project's presets as list entries. Each entry's title is its product name, and
 * configurable fixtures also get a subtitle built from the distance and configuration details.
 * loadProject must run first: it stores the unit labels, finds the project through
 * ProjectRepository, builds the entries and marks the active one. deletePreset and selectPreset
 * then dereference that loaded project. When attached with listeners, the repository's preset
 * callback redraws one entry and its unit callback asks the view to refresh the whole list.
 * repository and db must be set before any of this.
 */
package app.photo.presenter

import app.event.PresetListener
import app.event.UnitSystemListener
import app.zalbevia.LightDatabase
import app.zalbevia.ProjectRepository
import app.model.ListEntry
import java.util.ArrayList
import java.util.Locale
import lighting.model.ConfigurableFixture
import lighting.model.Preset
import lighting.model.Project
import app.ui.ErrorSink

open class ProjectPresenter : PresetListener, UnitSystemListener {

    private var project: Project? = null
    private var view: ProjectView? = null
    private var selectedPreset: String? = null

    /**
     * Unit labels stored by loadProject and used as the distance suffix in subtitles.
     */
    private var meters: String? = null
    private var feet: String? = null

    lateinit var repository: ProjectRepository
    lateinit var db: LightDatabase

    private fun appendPart(builder: StringBuilder, part: String?) {
        if (part != null) {
            builder.append(" - ").append(part)
        }
    }

    /**
     * Formats the distance with two decimals, then adds each non-null configuration part after " -
     * ", giving for example "3.50 m - Spot".
     */
    private fun buildSubtitle(preset: Preset, fixture: ConfigurableFixture): String {
        val configurations = fixture.configurations.filter { it.id == preset.configurationId }
        val isImperial = repository.isImperial
        val distanceUnit = if (isImperial) feet else meters
        // 3.280839895013123 is the number of feet in a meter
        val unitFactor = if (isImperial) 3.280839895013123 else 1.0

        val builder = StringBuilder(
            String.format(
                Locale.getDefault(),
                "%.2f %s",
                preset.distance * unitFactor,
                distanceUnit
            )
        )
        // Only the first configuration whose id matches the preset is used; with no match the
        // subtitle is just the distance.
        if (configurations.isNotEmpty()) {
            val config = configurations[0]
            appendPart(
                builder,
                config.beam?.let { config.beam.toString() }
            )
            appendPart(builder, config.lamp)
            appendPart(builder, config.lens)
            appendPart(builder, config.reflector)
            appendPart(builder, config.cct)
            appendPart(
                builder,
                config.accessory?.let {
                    // The first two parts are shown in reverse order; an accessory without ';' is
                    // shown as it is.
                    val split = it.split(";")
                    // "a;b;c" becomes "b a", and any part after the second is dropped.
                    split.take(2).reversed().joinToString(" ")
                }
            )
            appendPart(builder, config.panel)
        }
        return builder.toString()
    }

    private fun toPresetItem(preset: Preset): ListEntry {
        val product = db.getProduct(preset.productId)
        val item = ListEntry()
        item.code = preset.uuid
        item.title = product.name
        item.iconName = product.imageFileName
        // Products that are not configurable fixtures get no subtitle.
        if (product is ConfigurableFixture) {
            item.subtitle = buildSubtitle(preset, product)
        }
        return item
    }

    fun loadProject(
        projectName: String,
        activePresetId: String?,
        meters: String,
        feet: String
    ) {
        this.meters = meters
        this.feet = feet
        project = repository.findProject(projectName)
        project?.let { p ->
            val presets = p.presets
            val items = ArrayList<ListEntry>(presets.size)
            items.addAll(presets.map { preset ->
                val item = toPresetItem(preset)
                // selectPreset is called from inside the mapping; it works here because project is
                // already assigned and the item's title is already filled in.
                if (activePresetId != null && activePresetId == preset.uuid) {
                    item.isSelected = true
                    selectPreset(item)
                }
                item
            }.toList())

            // selectNone is true only when no active preset id was passed.
            view?.showPresets(items, activePresetId == null)
            view?.setEmpty(items.isEmpty())
        } ?: view?.showError("Project not found")
    }

    fun deletePreset(item: ListEntry) {
        // Clears the view's selection only if the deleted entry was the selected one;
        // selectedPreset keeps its old value.
        if (item.code == selectedPreset) {
            view?.clearSelection()
        }

        // Builds a new list without any preset whose uuid matches, then saves the whole project
        // through the repository.
        val newPresets = project!!.presets.filterNot { it.uuid == item.code }.toMutableList()
        view?.setEmpty(newPresets.isEmpty())

        project!!.presets = newPresets
        repository.updateProject(project!!)
    }

    fun selectPreset(item: ListEntry) {
        selectedPreset = item.code
        // selected[0] throws if no preset has the item's code, and title!! throws if the entry has
        // no title.
        val selected = project!!.presets.filter { it.uuid == item.code }
        view?.showPresetName(selected[0], item.title!!)
    }

    fun attach(view: ProjectView?, listeners: Boolean) {
        this.view = view
        // Listeners are registered only on request, so a view attached without them gets no
        // repository updates.
        if (listeners) {
            repository.setPresetListener(this)
            repository.setUnitListener(this)
        }
    }

    override fun onUnitSystemChanged(imperial: Boolean) {
        // The whole list is refreshed because every subtitle's distance depends on the unit
        // system.
        view?.refreshList()
    }

    override fun onPresetChanged(preset: Preset) {
        // Rebuilds the entry for just the changed preset.
        view?.showPreset(toPresetItem(preset))
    }

    fun hideOverlay() {
        view?.setEnabled(false)
    }

    fun showOverlay() {
        view?.setEnabled(true)
    }

    interface ProjectView : ErrorSink {
        fun showPresets(items: List<ListEntry>, selectNone: Boolean)

        fun setEmpty(empty: Boolean)

        fun refreshList()

        fun clearSelection()

        fun showPreset(item: ListEntry)

        fun showPresetName(preset: Preset, name: String)

        fun setEnabled(enabled: Boolean)
    }
}
