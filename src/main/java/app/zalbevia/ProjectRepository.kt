/*
 * Stores lighting projects, per-light setups, the camera setup and the unit choice in the app's
 * default shared preferences as JSON strings. Projects are parsed once on first use into an
 * in-memory list, and every change goes through saveProjects, which replaces that list and writes
 * the whole array back. Light and camera setups are read and written straight from preferences
 * under their own keys, with no cache. Changes to presets and to the unit system are reported to
 * at most one listener each, set through the two setters.
 */
package app.zalbevia

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.event.PresetListener
import app.event.UnitSystemListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import lighting.model.CameraSetup
import lighting.model.ConfigurableFixture
import lighting.model.LightSetup
import lighting.model.Preset
import lighting.model.Project
import java.util.Locale

open class ProjectRepository(context: Context) {

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Null until getProjects first loads it; after that it is the list handed out to callers and
     * changed in place.
     */
    private var projects: MutableList<Project>? = null

    private var unitListener: UnitSystemListener? = null
    private var presetListener: PresetListener? = null

    fun setUnitListener(listener: UnitSystemListener?) {
        unitListener = listener
    }

    fun setPresetListener(listener: PresetListener?) {
        presetListener = listener
    }

    /**
     * Reads the saved setup for this light; if the stored configuration id matches none of the
     * light's configurations, first throws NoSuchElementException.
     */
    open fun getLightSetup(light: ConfigurableFixture): LightSetup {
        val currentSetupJson = preferences.getString(getKey(light.id), null)
        return if (currentSetupJson != null) {
            val jsonSetup = JsonParser.parseString(currentSetupJson).asJsonObject
            val configurationId = jsonSetup["configuration_id"].asInt
            val distance = jsonSetup["distance"].asDouble

            val configuration = light.configurations.first { it.id == configurationId }

            LightSetup(configuration, distance)
        } else {
            // No saved setup: fall back to the light's default configuration
            val configuration = light.configurations.first { it.id == light.defaultConfigurationId }
            // Default distance halfway from the nearest to the maximum distance: for 3.0 it is (3.0 - 0.5) / 2.0 + 0.5
            // = 1.75.
            val distance = (light.maxDistance - NEAREST_DISTANCE) / MIDPOINT_DIVISOR + NEAREST_DISTANCE
            LightSetup(configuration, distance)
        }
    }

    /**
     * Returns null when no camera setup has been saved; otherwise the four fields are read from
     * the stored JSON object.
     */
    open fun getCameraSetup(): CameraSetup? {
        val json = preferences.getString("camera_setup", null)
        if (json != null) {
            val jsonSetup = JsonParser.parseString(json) as JsonObject
            return CameraSetup(
                filmExposureIndex = jsonSetup["film_exposure_index"].asInt,
                shutterAngle = jsonSetup["shutter_angle"].asDouble,
                frameRate = jsonSetup["frame_rate"].asDouble,
                filterFactor = jsonSetup["filter_factor"].asDouble
            )
        } else {
            return null
        }
    }

    fun findProject(name: String): Project? {
        return getProjects().firstOrNull { it.name == name }
    }

    /**
     * Loads and caches the list on first call; later calls return the same mutable list, so
     * changes made by callers alter the cache until it is saved.
     */
    open fun getProjects(): MutableList<Project> {
        return if (projects != null) {
            projects!!
        } else {
            val json = preferences.getString("projects", null)

            projects = if (json == null) {
                mutableListOf()
            } else {
                parseProjects(JsonParser.parseString(json).asJsonArray)
            }

            return projects!!
        }
    }

    open fun updateProject(project: Project) {
        val projects = getProjects()

        // Only the first project with the same name is removed, and the new one is appended at the
        // end, so an update moves the project to the last place in the list.
        val existingProjects = projects.filter { it.name == project.name }

        if (existingProjects.isNotEmpty()) {
            projects.remove(existingProjects[0])
        }

        projects.add(project)

        saveProjects(projects)
    }

    /**
     * Searches presets across all projects by uuid and throws NoSuchElementException if none
     * matches.
     */
    open fun findPreset(presetId: String): Preset {
        return getProjects()
            .flatMap { it.presets }
            .first { it.uuid == presetId }
    }

    open fun updatePreset(preset: Preset) {
        val projects = getProjects()

        projects.forEach { item ->
            val presets = item.presets
            // The return right after changing the list ends the iteration, so the loop never steps
            // past the modification.
            presets.forEach { oldPreset ->
                if (oldPreset.uuid == preset.uuid) {
                    presets.remove(oldPreset)
                    presets.add(preset)
                    saveProjects(projects)
                    presetListener?.onPresetChanged(preset)
                    return
                }
            }
        }

        // Reached only when no project holds a preset with this uuid.
        val message = String.format("Preset with Id %s not found", preset.uuid)
        throw IllegalArgumentException(message)
    }

    open fun removeProject(projectName: String) {
        // filter builds a new list, so saveProjects swaps the cache for it instead of changing the
        // old one; an unknown name just saves an unchanged copy.
        val projects = getProjects()
            .filter { it.name != projectName }

        saveProjects(projects.toMutableList())
    }

    open fun addProject(project: Project) {
        val projects = getProjects()
        projects.add(project)
        saveProjects(projects)
    }

    /**
     * Reads false when never set. Setting it stores the value with apply and then tells the unit
     * listener the new value.
     */
    open var isImperial: Boolean
    get() {
        return preferences.getBoolean("is_imperial", false)
    }

    set(isImperial) {
        preferences.edit().putBoolean("is_imperial", isImperial).apply()
        unitListener?.onUnitSystemChanged(isImperial)
    }

    /**
     * Stored under the per-light key from getKey, the same one getLightSetup reads; for example
     * light 7 uses current_setup_7.
     */
    open fun saveLightSetup(lightId: Int, lightSetup: LightSetup) {
        val jsonSetup = JsonObject()
        jsonSetup.addProperty("configuration_id", lightSetup.configuration.id)
        jsonSetup.addProperty("distance", lightSetup.distance)

        preferences.edit()
            .putString(getKey(lightId), jsonSetup.toString())
            .apply()
    }

    open fun saveCameraSetup(cameraSetup: CameraSetup) {
        val jsonSetup = JsonObject()
        jsonSetup.addProperty("film_exposure_index", cameraSetup.filmExposureIndex)
        jsonSetup.addProperty("shutter_angle", cameraSetup.shutterAngle)
        jsonSetup.addProperty("frame_rate", cameraSetup.frameRate)
        jsonSetup.addProperty("filter_factor", cameraSetup.filterFactor)

        preferences.edit()
            .putString("camera_setup", jsonSetup.toString())
            .apply()
    }

    private fun getKey(id: Int): String {
        // Locale.ENGLISH keeps the digits ASCII so the key does not change with the device locale.
        return String.format(Locale.ENGLISH, "current_setup_%d", id)
    }

    private fun parsePreset(jsonPreset: JsonObject): Preset {
        val uuid = jsonPreset["uuid"].asString
        val lightId = jsonPreset["light_id"].asInt
        // The configuration id may be stored as JSON null, which becomes a null Int.
        val configurationId = jsonPreset["configuration_id"].takeUnless { it.isJsonNull }?.asInt
        val distance = jsonPreset["distance"].asDouble
        return Preset(uuid, lightId, configurationId, distance)
    }

    private fun presetToJson(preset: Preset): JsonObject {
        val jsonPreset = JsonObject()
        jsonPreset.addProperty("uuid", preset.uuid)
        // The product id is stored under the light_id key that parsePreset reads back.
        jsonPreset.addProperty("light_id", preset.productId)
        jsonPreset.addProperty("configuration_id", preset.configurationId)
        jsonPreset.addProperty("distance", preset.distance)
        return jsonPreset
    }

    /**
     * Presets are copied into a mutable list so updatePreset can replace them in place.
     */
    private fun parseProject(jsonProject: JsonObject): Project {
        val name = jsonProject["name"].asString
        val presets = jsonProject.getAsJsonArray("presets")
            .map { parsePreset(it as JsonObject) }
            .toMutableList()
        return Project(name, presets)
    }

    private fun projectToJson(project: Project): JsonObject {
        val jsonProject = JsonObject()
        jsonProject.addProperty("name", project.name)
        val jsonPresets = JsonArray()
        for (preset in project.presets) {
            jsonPresets.add(presetToJson(preset))
        }
        jsonProject.add("presets", jsonPresets)
        return jsonProject
    }

    private fun parseProjects(jsonProjects: JsonArray): MutableList<Project> {
        val projects = mutableListOf<Project>()
        for (jsonProject in jsonProjects) {
            projects.add(parseProject(jsonProject as JsonObject))
        }
        return projects
    }

    private fun projectsToJson(projects: List<Project>): JsonArray {
        val jsonProjects = JsonArray()
        for (project in projects) {
            jsonProjects.add(projectToJson(project))
        }
        return jsonProjects
    }

    /**
     * The cache is replaced before writing, so later reads see this list even though apply writes
     * to disk asynchronously.
     */
    private fun saveProjects(projects: MutableList<Project>) {
        this.projects = projects

        val json = projectsToJson(projects)

        preferences.edit()
            .putString("projects", json.toString()).apply()
    }

    companion object {
        private const val NEAREST_DISTANCE = 0.5
        private const val MIDPOINT_DIVISOR = 2.0

        private var instance: ProjectRepository? = null
        private var owner: Context? = null

        /**
         * One repository per application, so listeners and the project cache are shared.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ProjectRepository {
            val app = context.applicationContext
            // A new repository, with an empty cache and no listeners, is made when the application
            // context differs from the one last seen.
            if (instance == null || owner !== app) {
                instance = ProjectRepository(app)
                owner = app
            }
            return instance!!
        }
    }
}
