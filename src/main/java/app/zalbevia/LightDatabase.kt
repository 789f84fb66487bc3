/*
 * Reads a bundled SQLite catalogue of products, lights, ballasts, bulbs, photometric graphs and
 * DMX channel tables, and turns rows into model objects. Each public getter runs a raw query with
 * bound ? arguments and hands the cursor to a private reader, which maps named columns to fields,
 * closes the cursor and returns the result. getProduct chains several queries: it tries the lights
 * table, falls back to ballasts, and for a light also loads its bulb, color renditions and lamp
 * configurations through separate cursors. Callers get the shared instance from getInstance, which
 * is tied to the application context, and construction prepares the database before opening it
 * once.
 */
package app.zalbevia

import android.content.Context
import android.database.Cursor
import app.zalbevia.model.Channel
import app.zalbevia.model.ChannelItem
import app.zalbevia.model.DmxRow
import app.zalbevia.model.Product
import app.zalbevia.model.SeriesGroup
import app.model2.BeamType
import assetdb.AssetDatabaseHelper
import java.util.Locale
import kotlin.math.min
import lighting.model.Bulb
import lighting.model.ConfigOption
import lighting.model.ConfigurableFixture
import lighting.model.Fixture
import lighting.model.Graph
import lighting.model.LampConfiguration
import lighting.model.LightFixture

// Database Interaction Implementations
class LightDatabase(context: Context) : AssetDatabaseHelper(context, "arri.db", null, 47) {

    /**
     * prepareDatabase runs before the first readableDatabase access, so that first open sees
     * whatever it set up. Any exception from that open is caught and dropped, so the constructor
     * itself does not fail on it.
     */
    init {
        prepareDatabase()

        // Opens database the first time
        try {
            readableDatabase
        } catch (e: Exception) {

        }
    }

    /* Helper Methods */

    private fun readProducts(cursor: Cursor): List<Product> {

        // Produces one Product per row, in the order the query returns them; no sorting or
        // de-duplication happens here.
        val result = mutableListOf<Product>()

        // The do-while reads before checking for more rows, so the cursor must hold at least one
        // row. On an empty result the first getString throws. The same rule applies to every
        // unchecked moveToFirst/do-while reader in this class.
        cursor.moveToFirst()

        do {

            val image = imageKey(cursor)
            val productName = cursor.getString(cursor.getColumnIndex("name"))
            val sortName = cursor.getString(cursor.getColumnIndex("sort_name"))
            val productId = cursor.getInt(cursor.getColumnIndex("id"))
            val group = cursor.getString(cursor.getColumnIndex("group_name"))
            // Both image names are built from the normalised key, e.g. image "Spot Lamp-2.PNG"
            // gives key "spot_lamp_2.png", thumb "product_spot_lamp_2.png_square_thumb" and large
            // "product_spot_lamp_2.png_square".
            val thumb = "product_" + image + "_square_thumb"
            val large = "product_" + image + "_square"
            // Only a stored value of exactly 1 counts as discontinued; 0 or any other number gives
            // false.
            val discont = cursor.getInt(cursor.getColumnIndex("is_discontinued")) == 1
            val category = cursor.getString(cursor.getColumnIndex("category"))

            result.add(Product(productName, sortName, productId, group, thumb, large, discont, category))

        } while (cursor.moveToNext())

        // The reader owns the cursor and closes it, so callers must not touch it after passing it
        // in.
        cursor.close()
        return result;
    }

    /**
     * Reads the row the cursor already points at, without moving or closing it; getProduct
     * positions the cursor first and closes it afterwards.
     */
    private fun readBallast(cursor: Cursor): LightFixture.LightFixtureSpec {

        val dimming = cursor.getString(cursor.getColumnIndex("dimming"))
        val dimensions = cursor.getString(cursor.getColumnIndex("dimensions"))
        val weight = cursor.getDouble(cursor.getColumnIndex("weight"))
        val linePower = cursor.getString(cursor.getColumnIndex("line_power"))
        val supplyVoltage = cursor.getString(cursor.getColumnIndex("supply_voltage"))
        val lampPower = cursor.getString(cursor.getColumnIndex("lamp_power"))
        val nominalCurrent = cursor.getString(cursor.getColumnIndex("nominal_current"))
        val protectionRating = cursor.getString(cursor.getColumnIndex("protective_rating"))
        val alf = cursor.getString(cursor.getColumnIndex("alf"))
        val ccl = cursor.getString(cursor.getColumnIndex("ccl"))
        val frequencies = cursor.getString(cursor.getColumnIndex("frequencies"))
        val autoScan = cursor.getString(cursor.getColumnIndex("auto_scan"))
        val dmx = cursor.getString(cursor.getColumnIndex("dmx"))
        return LightFixture.LightFixtureSpec(dimming, dimensions, weight, linePower, supplyVoltage, lampPower, nominalCurrent, protectionRating, alf, ccl, frequencies, autoScan, dmx)
    }

    /**
     * Expects the columns name and sort_name; getCategories aliases its aggregate columns to these
     * names so it can reuse this reader.
     */
    private fun readSummaries(cursor: Cursor): MutableList<SeriesGroup> {

        val summaries = mutableListOf<SeriesGroup>()
        cursor.moveToFirst()

        do {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val sortName = cursor.getString(cursor.getColumnIndex("sort_name"))
            summaries.add(SeriesGroup(name, sortName))

        } while (cursor.moveToNext())

        cursor.close()

        return summaries
    }

    /**
     * Collects only the name column of each row, as getDmxModes needs.
     */
    private fun readNames(cursor: Cursor): MutableList<String> {

        val names = mutableListOf<String>()
        cursor.moveToFirst()

        do {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            names.add(name)

        } while (cursor.moveToNext())

        cursor.close()

        return names
    }

    /**
     * Normalises the stored image file name: hyphens and spaces become underscores, then it is
     * lowercased with Locale.ENGLISH, so the result does not vary with the device locale (for
     * example, the Turkish dotless i). Example: "Spot Lamp-2.PNG" becomes "spot_lamp_2.png".
     */
    private fun imageKey(cursor: Cursor): String {
        val imageFileName = cursor.getString(cursor.getColumnIndex("image"))
        val imageSafeName = imageFileName.replace("-", "_").replace(" ", "_")
        return imageSafeName.lowercase(Locale.ENGLISH)
    }

    // Normal Functions

    fun getAllProducts(): List<Product> {

        // "group" is quoted because GROUP is an SQL keyword. The inner join drops any product
        // whose group id has no row in groups.
        val cursor = readableDatabase.rawQuery("SELECT groups.category, groups.name as group_name, products.name, products.id, products.sort_name, products.image, products.is_discontinued, products.is_new FROM products JOIN groups ON \"group\" = groups.id ", null)

        return readProducts(cursor)
    }

    fun getProductsByCategoryAndGroup(category: String, group: String): List<Product> {

        // The bound values follow the order of the ? marks: the group name first, then the
        // category.
        val cursor = readableDatabase.rawQuery("SELECT groups.category, groups.name as group_name, products.name, products.id, products.sort_name, products.image, products.is_discontinued, products.is_new FROM products JOIN groups ON \"group\" = groups.id  WHERE groups.name = ?  AND category = ? ", arrayOf(group, category))

        return readProducts(cursor)
    }

    fun getProductsByGroup(group: String): List<Product> {

        // Same columns as getAllProducts, filtered only by group name, so groups with the same
        // name in different categories are all included.
        val cursor = readableDatabase.rawQuery("SELECT groups.category, groups.name as group_name, products.name, products.id, products.sort_name, products.image, products.is_discontinued, products.is_new FROM products JOIN groups ON \"group\" = groups.id  WHERE groups.name = ? ", arrayOf(group))

        return readProducts(cursor)
    }

    /**
     * Reads from the joined lights and products row. A null cri becomes "No Data". The color
     * renditions come from a separate query that runs while this cursor stays open on its row.
     */
    private fun readLight(cursor: Cursor, productId: Int): ConfigurableFixture.ConfigurableSpec {
        val dimming = cursor.getString(cursor.getColumnIndex("dimming"))
        val dimensions = cursor.getString(cursor.getColumnIndex("dimensions"))
        val weight = cursor.getDouble(cursor.getColumnIndex("weight"))
        val cri = cursor.getString(cursor.getColumnIndex("cri")) ?: "No Data"
        val colorRenditions = loadColorRenditions(productId)
        val colorTemp = cursor.getString(cursor.getColumnIndex("color_temp"))
        val protectionRating = cursor.getString(cursor.getColumnIndex("protection_rating"))
        val powerDraw = cursor.getString(cursor.getColumnIndex("power_draw"))
        val lampHolder = cursor.getString(cursor.getColumnIndex("lamp_holder"))
        val mounting = cursor.getString(cursor.getColumnIndex("mounting"))
        val reflector = cursor.getString(cursor.getColumnIndex("reflector"))
        val lens = cursor.getString(cursor.getColumnIndex("lens"))
        val scrimSize = cursor.getString(cursor.getColumnIndex("scrim_size"))
        val barnDoorSize = cursor.getString(cursor.getColumnIndex("barndoor_size"))
        return ConfigurableFixture.ConfigurableSpec(dimming, dimensions, weight, colorTemp, cri, protectionRating, powerDraw, lampHolder, mounting, reflector, lens, colorRenditions, scrimSize, barnDoorSize)
    }

    /**
     * Looks up one bulb by id. The image name keeps only the part of the key before the first dot,
     * e.g. key "h1000.png" gives "bulb_h1000". An empty key gives a null image.
     */
    private fun loadBulb(bulbId: Int): Bulb {
        val cursor = readableDatabase.rawQuery("SELECT * FROM bulbs WHERE id = ? ", arrayOf(bulbId.toString()))
        cursor.moveToFirst()

        val imageKey = imageKey(cursor)
        val imageImageUrl = if (imageKey.isEmpty()) null else "bulb_" + imageKey.substring(0, imageKey.indexOf('.'))
        val result = Bulb(
                type = cursor.getString(cursor.getColumnIndex("type")),
                type240 = cursor.getString(cursor.getColumnIndex("type_240")),
                wattage = cursor.getInt(cursor.getColumnIndex("wattage")),
                voltage = cursor.getString(cursor.getColumnIndex("voltage")),
                baseType = cursor.getString(cursor.getColumnIndex("base_type")),
                lifetime = cursor.getInt(cursor.getColumnIndex("lifetime")),
                image = imageImageUrl,
                link = cursor.getString(cursor.getColumnIndex("link")))
        cursor.close()
        return result
    }

    /**
     * Returns null rather than an empty list when the light has no rendition rows. The count check
     * runs before moveToFirst, so the do-while only runs when at least one row exists.
     */
    private fun loadColorRenditions(productId: Int): List<ConfigOption>? {
        var cursor = readableDatabase.rawQuery("SELECT * FROM color_rendition WHERE light = ? ", arrayOf(productId.toString()))
        if (cursor.count == 0)
            return null.also { cursor.close() }

        cursor.moveToFirst()
        val result = mutableListOf<ConfigOption>()
        do {
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val light = cursor.getInt(cursor.getColumnIndex("light"))
            val kelvin = cursor.getInt(cursor.getColumnIndex("kelvin"))
            val rfFidelityColumn = cursor.getColumnIndex("rf_fidelity")
            // rf_fidelity, rg_gamut and setting are tested with isNull so that a missing value
            // becomes null instead of 0; tlci is read directly.
            val rfFidelity = if (cursor.isNull(rfFidelityColumn)) null else cursor.getInt(rfFidelityColumn)
            val rgGamutColumn = cursor.getColumnIndex("rg_gamut")
            val rgGamut = if (cursor.isNull(rgGamutColumn)) null else cursor.getInt(rgGamutColumn)
            val tlci = cursor.getInt(cursor.getColumnIndex("tlci"))
            val settingColumn = cursor.getColumnIndex("setting")
            val setting = if (cursor.isNull(settingColumn)) null else cursor.getString(settingColumn)
            result.add(ConfigOption(id, light, kelvin, rfFidelity, rgGamut, tlci, setting))
        } while (cursor.moveToNext())

        cursor.close()
        return result
    }

    @Suppress("SpellCheckingInspection")
    fun getProduct(productId: Int): Fixture {

        // Products and lights are joined on product = id, and the id is matched against the lights
        // table first.
        var cursor = readableDatabase.rawQuery("SELECT * FROM lights JOIN products ON product = id WHERE id = ? ", arrayOf(productId.toString()))

        var ballast = true

        // No light row means the id is looked up in ballasts. The ballast flag then selects which
        // fixture type is built below.
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            cursor = readableDatabase.rawQuery("SELECT * FROM ballasts JOIN products ON product = id WHERE id = ? ", arrayOf(productId.toString()))
            ballast = true
        } else {
            ballast = false
        }

        cursor.moveToFirst()

        // Light branch: the specs, distances, default configuration, bulb and lamp configurations
        // all feed a ConfigurableFixture.
        val item = if (!ballast){

            val productName = cursor.getString(cursor.getColumnIndex("name"))

            val imageURL = "product_" + imageKey(cursor) + "_square"


            val specs = readLight(cursor, productId)


            // The minimum, maximum and default distances and the default configuration id are
            // passed unchanged to the fixture.
            val min = cursor.getDouble(cursor.getColumnIndex("distance_min_m"))
            val max = cursor.getDouble(cursor.getColumnIndex("distance_max_m"))
            val dist = cursor.getDouble(cursor.getColumnIndex("distance_m"))
            val defaultConfig = cursor.getInt(cursor.getColumnIndex("default_configuration"))

            // The bulb id comes from the light row. loadBulb and loadLightConfigurations each open
            // and close their own cursors.
            val bulb = loadBulb(cursor.getInt(cursor.getColumnIndex("bulb")))
            val lightConfigs = loadLightConfigurations(productId).toMutableList()

            ConfigurableFixture(productId, productName, imageURL, specs, min, max, dist, bulb, defaultConfig, lightConfigs)
        } else {

            // Ballast branch: only the name, image and ballast specs are read, giving a plain
            // LightFixture.
            val productName = cursor.getString(cursor.getColumnIndex("name"))

            val imageURL = "product_" + imageKey(cursor) + "_square"

            val specs = readBallast(cursor)

            LightFixture(productId, productName, imageURL, specs)
        }

        // A single close covers whichever cursor was used, because the lights cursor was already
        // closed before the ballast query replaced it.
        cursor.close()

        return item
    }

    /**
     * Loads every lamp configuration of a light in stored order. The sort_name column becomes the
     * configuration label.
     */
    private fun loadLightConfigurations(productId: Int): List<LampConfiguration> {

        val cursor = readableDatabase.rawQuery("SELECT * FROM light_configurations WHERE light = ? ", arrayOf(productId.toString()))

        val result = mutableListOf<LampConfiguration>()
        cursor.moveToFirst()

        do {
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val light = cursor.getInt(cursor.getColumnIndex("light"))
            val beamType = cursor.getString(cursor.getColumnIndex("focus"))
            // The focus text must equal a BeamType constant name exactly, because valueOf throws
            // IllegalArgumentException otherwise. A null focus gives a null beam type.
            val beamType2 = if (beamType != null) BeamType.valueOf(beamType) else null
            val lamp = cursor.getString(cursor.getColumnIndex("lamp"))
            val lens = cursor.getString(cursor.getColumnIndex("lens"))
            val reflector = cursor.getString(cursor.getColumnIndex("reflector"))
            val cct = cursor.getString(cursor.getColumnIndex("cct"))
            val accessory = cursor.getString(cursor.getColumnIndex("accessory"))
            val remotePhosphorPanel = cursor.getString(cursor.getColumnIndex("remote_phosphor_panel"))
            val beamAngle1 = cursor.getDouble(cursor.getColumnIndex("beam_angle_1"))
            val beamAngle2 = cursor.getDouble(cursor.getColumnIndex("beam_angle_2"))
            val em = cursor.getDouble(cursor.getColumnIndex("emax"))
            val config = cursor.getString(cursor.getColumnIndex("sort_name"))
            val weight = cursor.getDouble(cursor.getColumnIndex("extra_weight"))

            result.add(LampConfiguration(id, light, beamType2, lamp, lens, reflector, cct, accessory, remotePhosphorPanel, beamAngle1, beamAngle2, em, config, weight))

        } while (cursor.moveToNext())

        cursor.close()

        return result
    }

    /**
     * x_vals and y_vals hold semicolon-separated numbers. One Graph is built per row, with its
     * color read as an int.
     */
    fun getGraphs(lightConfigurationID: Int): List<Graph> {
        val cursor = readableDatabase.rawQuery("SELECT * FROM graphs WHERE light_configuration = ? ", arrayOf(lightConfigurationID.toString()))

        val result = mutableListOf<Graph>()

        // A configuration without graph rows gives an empty list.
        if (cursor.moveToFirst()) do {
            val st_x = cursor.getString(cursor.getColumnIndex("x_vals"))
            val s_x = st_x.removeSuffix(";")
            val x = mutableListOf<Double>()
            for (a in s_x.split(";")) {
                x.add(a.toDouble())
            }
            val st_y = cursor.getString(cursor.getColumnIndex("y_vals"))
            val s_y = st_y.removeSuffix(";")
            val y = mutableListOf<Double>()
            for (a in s_y.split(";")) {
                y.add(a.toDouble())
            }
            val points = mutableListOf<Graph.Point>()
            // Points pair values by index up to the shorter list, so 3 x values and 2 y values
            // give 2 points and the extra x is ignored.
            for (i in 0 until min(x.size, y.size)) {
                points.add(Graph.Point(x[i], y[i]))
            }
            val color = cursor.getInt(cursor.getColumnIndex("color"))
            result.add(Graph(points, color))

        } while (cursor.moveToNext())
        cursor.close()
        return result
    }

    fun getGroupsByCategory(category: String): List<SeriesGroup> {

        // Returns a name and sort name per group in the category, through readSummaries.
        val cursor = readableDatabase.rawQuery("SELECT name, sort_name FROM groups WHERE category = ? ", arrayOf(category))

        return readSummaries(cursor)
    }

    fun getLightGroups(): MutableList<SeriesGroup> {
        // Excludes groups whose category is the literal 'Ballasts'.
        val cursor = readableDatabase.rawQuery("SELECT name, sort_name FROM groups WHERE category != 'Ballasts'", null)

        return readSummaries(cursor)
    }


    fun getDmxSeries(): List<SeriesGroup> {

        // Lists every DMX series without filtering.
        val cursor = readableDatabase.rawQuery("SELECT name, sort_name FROM dmx_series", null)

        return readSummaries(cursor)
    }

    fun getDmxSubSeries(series: String): List<ChannelItem> {

        // The image is taken as stored, without the imageKey normalisation that product images
        // get.
        val cursor = readableDatabase.rawQuery("SELECT dmx_sub_series.name, dmx_sub_series.image FROM dmx_series JOIN dmx_sub_series ON dmx_series.id = dmx_series WHERE dmx_series.name = ?", arrayOf(series))

        val result = mutableListOf<ChannelItem>()

        cursor.moveToFirst()

        do {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val image = cursor.getString(cursor.getColumnIndex("image"))
            result.add(ChannelItem(name, image))

        } while (cursor.moveToNext())

        cursor.close()

        return result
    }


    fun getDmxModes(series: String, subSeries: String): List<String> {
        // Finds all DMX modes associated with the specified sub series
        val cursor = readableDatabase.rawQuery("SELECT dmx_modes.name FROM dmx_series JOIN dmx_sub_series ON dmx_series.id = dmx_series JOIN dmx_modes ON dmx_sub_series.id = dmx_sub_series WHERE dmx_series.name = ? AND dmx_sub_series.name = ? ", arrayOf(series, subSeries))

        // Both names must match, because the sub-series is filtered through its join with the
        // named series.
        return readNames(cursor)
    }

    fun getCctRange(subSeries: String): IntRange {
        // The sub-series' CCT range in kelvin, read like the other single-row lookups (the row must exist)
        val cursor = readableDatabase.rawQuery("SELECT cct_min, cct_max FROM dmx_sub_series WHERE name = ? ", arrayOf(subSeries))
        cursor.moveToFirst()
        // The range is inclusive at both ends, e.g. cct_min 2800 and cct_max 10000 give
        // 2800..10000.
        val range = cursor.getInt(cursor.getColumnIndex("cct_min"))..cursor.getInt(cursor.getColumnIndex("cct_max"))
        cursor.close()
        return range
    }

    fun getDmxChannels(series: String, subSeries: String, mode: String): List<Channel> {
        // Finds all channels in given mode, includes model and color mode if exists / is specified
        val cursor = readableDatabase.rawQuery("SELECT dmx_channels.name, dmx_channels.sort_name, output, dmx_value, steps_per_bit, ecc, reduced_channel, optics_control, dmx_effects.name as effect_name, dmx_effects.sort_name as effect_sort_name, dmx_model_groups.name as model_name, dmx_model_groups.sort_name as model_sort_name, dmx_color_modes.name as color_mode_name, dmx_color_modes.sort_name as color_mode_sort_name FROM dmx_series JOIN dmx_sub_series ON dmx_series.id = dmx_series JOIN dmx_modes ON dmx_sub_series.id = dmx_sub_series JOIN dmx_channels ON dmx_modes.id = mode LEFT OUTER JOIN dmx_effects ON dmx_effects.id = effect LEFT OUTER JOIN dmx_model_groups ON dmx_model_groups.id = model LEFT OUTER JOIN dmx_color_modes ON dmx_color_modes.id = color_mode WHERE dmx_series.name = ? AND dmx_sub_series.name = ? AND dmx_modes.name = ? ", arrayOf(series, subSeries, mode))

        // The effect, model group and color mode names come from LEFT OUTER JOINs, so they are
        // null for channels that have none.
        val result = mutableListOf<Channel>()

        cursor.moveToFirst()

        do {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val sortName = cursor.getString(cursor.getColumnIndex("sort_name"))
            val effectName = cursor.getString(cursor.getColumnIndex("effect_name"))
            val effectSortName = cursor.getString(cursor.getColumnIndex("effect_sort_name"))
            val modelName = cursor.getString(cursor.getColumnIndex("model_name"))
            val modelSortName = cursor.getString(cursor.getColumnIndex("model_sort_name"))
            val colorModeName = cursor.getString(cursor.getColumnIndex("color_mode_name"))
            val colorModeSortName = cursor.getString(cursor.getColumnIndex("color_mode_sort_name"))
            // Each flag is true only when its column equals 1.
            val hasEcc = 1 == cursor.getInt(cursor.getColumnIndex("ecc"))
            val reducedChannels = 1 == cursor.getInt(cursor.getColumnIndex("reduced_channel"))
            val hasOpticsControl = 1 == cursor.getInt(cursor.getColumnIndex("optics_control"))
            val rows = mutableListOf<DmxRow>()
            // rows starts empty here and is filled from the split output values below, before the
            // channel is added to the result.
            val channel = Channel(name, sortName, effectName, effectSortName, modelName, modelSortName, colorModeName, colorModeSortName, hasEcc, reducedChannels, hasOpticsControl, rows)

            // Values are stored as '!'-separated lists, one entry per output row
            val sdmxValues = cursor.getString(cursor.getColumnIndex("dmx_value"))

            val dmxValues = sdmxValues.split("!")
            val sstepsValues = cursor.getString(cursor.getColumnIndex("steps_per_bit"))

            val stepsValues = sstepsValues.split("!")
            val soutput = cursor.getString(cursor.getColumnIndex("output"))

            val outputs = soutput.split("!")
            // Outputs decide how many rows there are. A blank output is skipped, but its index i
            // is still used, so the values stay aligned, and a missing value becomes "". Example:
            // output "A!!B", dmx "0-10!x!11-20" and steps "1" give (A, 0-10, 1) and (B, 11-20,
            // "").
            for (i in outputs.indices) {
                if (outputs[i].isBlank()) {
                    continue
                }

                rows.add(DmxRow(
                        output = outputs[i],
                        dmxValue = if  (dmxValues.size > i) dmxValues[i] else "",
                        stepsPerBit = if (stepsValues.size > i) stepsValues[i] else ""))
            }

            result.add(channel)

        } while (cursor.moveToNext())

        cursor.close()

        return result
    }

    fun getCategories(): MutableList<SeriesGroup> {

        // Gives one entry per category. Its sort name is the smallest group sort_name in that
        // category, aliased so readSummaries can read it.
        val cursor = readableDatabase.rawQuery("SELECT category as name, MIN(sort_name) as sort_name FROM groups GROUP BY category", null)

        return readSummaries(cursor)
    }

    fun suggestedProductIds(productId: Int): List<Int> {
        // Returns the ids listed as suggestions for the product, in stored order.
        val cursor = readableDatabase.rawQuery("SELECT * FROM suggested_products WHERE product = ? ", arrayOf(productId.toString()))
        if (cursor.count == 0)
            // With no rows the cursor is closed and an empty list is returned, so the do-while
            // below only runs on a non-empty result.
            return mutableListOf<Int>().also { cursor.close() }

        val result = mutableListOf<Int>()
        cursor.moveToFirst()
        do {
            result.add(cursor.getInt(cursor.getColumnIndex("suggested_product")))
        } while (cursor.moveToNext())
        cursor.close()

        return result
    }

    companion object {
        /**
         * Holds the shared database and the application context it was built for. Both are written
         * only inside the synchronized getInstance.
         */
        private var instance: LightDatabase? = null
        private var owner: Context? = null

        /**
         * One database per application; a new application (as in each test) gets its own.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LightDatabase {
            // The application context is used so the instance never holds an activity. The
            // identity check !== rebuilds it when a different application object calls, and
            // @Synchronized stops concurrent callers from building two.
            val app = context.applicationContext
            if (instance == null || owner !== app) {
                instance = LightDatabase(app)
                owner = app
            }
            return instance!!
        }
    }
}
