package app.mapper

import app.model.ListEntry
import app.zalbevia.model.ChannelItem
import app.zalbevia.model.Product

/**
 * Turns catalogue data into the entries the image lists show.
 */
object ProductMapper {

    /**
     * withGroup puts each product's group under its name, for flat lists that have no section
     * headers.
     */
    @JvmStatic
    fun toListEntries(products: List<Product>, withGroup: Boolean): MutableList<ListEntry> =
        toProductEntries(products, withGroup)

    @JvmStatic
    fun toProductEntries(products: List<Product>, withGroup: Boolean): MutableList<ListEntry> =
        products.map { product ->
            ListEntry().apply {
                id = product.id
                title = product.name
                subtitle = if (withGroup) product.group else null
                iconName = product.imageName
            }
        }.toMutableList()

    @JvmStatic
    fun toChannelEntries(items: List<ChannelItem>): MutableList<ListEntry> =
        items.map { item ->
            ListEntry().apply {
                title = item.name
                iconName = item.image
            }
        }.toMutableList()
}
