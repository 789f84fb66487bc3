package app.photo.presenter

import app.zalbevia.LightDatabase
import app.zalbevia.model.Product
import app.ui.ErrorSink
import java.util.ArrayList
import java.util.Locale

open class PresetListPresenter {
    /**
     * Null until reload(), so searching with a non-empty query before that throws.
     */
    private var presets: MutableList<Product>? = null
    private var view: PresetListView? = null
    private var category: String? = null
    private var daylight = false

    lateinit var db: LightDatabase

    private fun loadAllPresets() {
        presets = db
            .getAllProducts()
            .filter { it!!.isFeatured }
            .toList()
            .toMutableList()
        // Featured products are shown in category order, matched by their category name; empty
        // categories are skipped.
        db
            .getCategories()
            .toList()
            .map { it.name }
            .forEach { group ->
                val list = presets!!.filter { it.category == group }
                if (list.isNotEmpty()) {
                    view?.showPresets(group, list)
                }
            }
    }

    private fun loadCategory(category: String) {
        db
            .getGroupsByCategory(category)
            .toList()
            .forEach {
                // Only non-featured products; they are also added to presets so search covers
                // every shown group.
                val presets = db
                    .getProductsByCategoryAndGroup(category, it.name)
                    .filter { p -> !p.isFeatured }
                    .toList()
                this.presets!!.addAll(presets)
                if (presets.isNotEmpty()) {
                    view?.showPresets(it.name, presets)
                }
            }
    }

    fun reload() {
        // Start from an empty list so presets only holds what this reload shows.
        presets = ArrayList()
        if (daylight) {
            loadAllPresets()
        } else {
            if ("Daylight" == category) {
                // Daylight MAX is loaded before Daylight itself
                loadCategory("Daylight MAX")
            }
            // Requires setCategory first, otherwise category is null and this throws.
            loadCategory(category!!)
        }
    }

    fun search(string: String?) {
        // A null or empty query restores the full list through reload().
        if (string == null || string.isEmpty()) {
            reload()
        } else {
            val filtered = presets!!
                .filter { it.name.lowercase(Locale.US).contains(string.lowercase(Locale.US)) }
                .toList()
            view?.showFilteredPresets(filtered)
        }
    }

    fun setCategory(category: String, daylight: Boolean) {
        this.category = category
        this.daylight = daylight
    }

    fun setView(view: PresetListView) {
        this.view = view
    }

    interface PresetListView: ErrorSink {
        fun showPresets(category: String, products: List<Product>)

        fun showFilteredPresets(products: List<Product>)
    }
}
