/*
 * Shows product groups for comparison, one grid row per group name, and keeps one selection across
 * all groups, capped at columnLimit. showSuggestions fills groupNames and productsByGroup together
 * and resets the selection. onBindViewHolder turns the selection into per-group flags, and
 * canSelect is the holder's callback that edits it.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.LightDatabase
import app.zalbevia.model.Product
import app.ui3.ProductGridViewHolder
import com.syrivel.photometrics.R

class CompareGroupAdapter(
        private val columnLimit: Int,
        private val sectionId: Int,
        private var db: LightDatabase
) : RecyclerView.Adapter<ProductGridViewHolder>(), ProductGridViewHolder.SelectionListener {

    /**
     * Sets the row order; each name must also be a key of productsByGroup, since binding uses
     * getValue and throws on a missing key.
     */
    private val groupNames: MutableList<String> = ArrayList()
    private val productsByGroup: MutableMap<String, List<Product>> = LinkedHashMap()
    var selectedProducts: MutableList<Product> = ArrayList()
        private set

    override fun onBindViewHolder(holder: ProductGridViewHolder, position: Int) {
        val key = groupNames[position]
        val groupProducts: List<Product> = productsByGroup.getValue(key)

        // Calculate selection status for group
        val selection = BooleanArray(groupProducts.size)
        // Flags are positional: for group [A, B, C] and selection [C] the array is [false, false,
        // true]. indexOf marks only the first copy of a product listed twice.
        selectedProducts.filter { p -> groupProducts.contains(p) }.forEach { p -> selection[groupProducts.indexOf(p)] = true }

        holder.bind(key, groupProducts, selection, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.compare_lights_group_item, parent, false)
        return ProductGridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return groupNames.size
    }

    fun clearSelection() {
        selectedProducts.clear()
        notifyDataSetChanged()
    }

    fun showSuggestions(groups: List<String>, products: Map<String, List<Product>>) {
        val allProducts: MutableList<Product> = ArrayList()
        products.forEach { (_, value) -> allProducts.addAll(value) }

        // Show suggestions based on selected light
        val selected = allProducts.first { p -> p.id == sectionId }
        val suggestionTitle = "Suggestion based on ${selected.name}"
        val suggestionIds = db.suggestedProductIds(sectionId)

        // Replaces the groups shown before, so a second call does not list them twice.
        groupNames.clear()
        productsByGroup.clear()
        if (suggestionIds.isNotEmpty()) {
            groupNames.add(suggestionTitle)
            // The suggestion group comes first and takes products from every group whose id is in
            // suggestionIds, in the map's iteration order.
            productsByGroup[suggestionTitle] = allProducts.filter { p -> suggestionIds.contains(p.id) }
        }

        // Show full comparable list
        groupNames.addAll(groups)
        productsByGroup.putAll(products)

        // Auto-select the selected light
        allProducts.clear()
        products.forEach { (_, value) -> allProducts.addAll(value) }

        // Drops any earlier selection, so only the product matching sectionId stays selected.
        selectedProducts = mutableListOf(allProducts.first { p -> p.id == sectionId })
        notifyDataSetChanged()
    }

    /**
     * Toggles the product: a selected one is removed, and an unselected one is added while fewer
     * than columnLimit are selected. With columnLimit 3 and three selected, a fourth returns false
     * and nothing changes. No redraw is requested here.
     */
    override fun canSelect(group: String, i: Int, product: Product): Boolean {
        var success = true
        if (selectedProducts.contains(product)) {
            selectedProducts.remove(product)
        } else if (selectedProducts.size < columnLimit) {
            selectedProducts.add(product)
        } else {
            success = false
        }
        return success
    }
}
