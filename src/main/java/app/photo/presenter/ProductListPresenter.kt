/*
 * Loads products from LightDatabase into named sections on the view and filters them by name.
 * setCategory picks one of two listings: current products of a category, grouped by that
 * category's groups, or discontinued products, grouped by category. reload rebuilds the products
 * list for that choice, and search filters only what the last reload collected. db and setCategory
 * must come before reload, which dereferences category with !!, and a search with text needs a
 * prior reload because products starts as null.
 */
package app.photo.presenter

import app.zalbevia.LightDatabase
import app.zalbevia.model.Product
import app.ui.ErrorSink
import java.util.ArrayList
import java.util.Locale

open class ProductListPresenter {
    private var products: MutableList<Product>? = null
    private var view: ProductListView? = null
    private var category: String? = null
    private var discontinued = false

    lateinit var db: LightDatabase

    private fun loadDiscontinuedProducts() {
        products = db
            .getAllProducts()
            .filter { it!!.isDiscontinued }
            .toList()
            .toMutableList()
        // Discontinued products are shown in category order, matched by their category name; empty
        // categories are skipped.
        db
            .getCategories()
            .toList()
            .map { it.name }
            .forEach { group ->
                val list = products!!.filter { it.category == group }
                if (list.isNotEmpty()) {
                    view?.showProducts(group, list)
                }
            }
    }

    /**
     * Appends to products instead of replacing it, so the Daylight case gathers both categories
     * into one searchable list.
     */
    private fun loadCategory(category: String) {
        db
            .getGroupsByCategory(category)
            .toList()
            .forEach {
                // Only products still made; they are also added to products so search covers
                // every shown group.
                val products = db
                    .getProductsByCategoryAndGroup(category, it.name)
                    .filter { p -> !p.isDiscontinued }
                    .toList()
                this.products!!.addAll(products)
                if (products.isNotEmpty()) {
                    view?.showProducts(it.name, products)
                }
            }
    }

    fun reload() {
        // Start from an empty list so products only holds what this reload shows.
        products = ArrayList()
        if (discontinued) {
            loadDiscontinuedProducts()
        } else {
            if ("Daylight" == category) {
                // Daylight MAX is loaded before Daylight itself
                loadCategory("Daylight MAX")
            }
            // category!! throws if setCategory was never called.
            loadCategory(category!!)
        }
    }

    fun search(string: String?) {
        // Null or empty text restores the full grouped listing instead of filtering.
        if (string == null || string.isEmpty()) {
            reload()
        } else {
            // Lowercases both sides with the US locale for a case-insensitive substring match, so
            // "spot" matches "Mini Spot 200".
            val filtered = products!!
                .filter { it.name.lowercase(Locale.US).contains(string.lowercase(Locale.US)) }
                .toList()
            view?.showFilteredProducts(filtered)
        }
    }

    /**
     * Takes effect only on the next reload.
     */
    fun setCategory(category: String, discontinued: Boolean) {
        this.category = category
        this.discontinued = discontinued
    }

    fun setView(view: ProductListView) {
        this.view = view
    }

    interface ProductListView: ErrorSink {
        fun showProducts(category: String, products: List<Product>)

        fun showFilteredProducts(products: List<Product>)
    }
}
