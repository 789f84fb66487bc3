package app.zalbevia.model

/**
 * A catalogue product as LightDatabase reads it. imageName is the thumbnail drawable's name,
 * largeImageName the full image's; isDiscontinued marks a discontinued product.
 */
data class Product(
    val name: String,
    val sortName: String?,
    val id: Int,
    val group: String,
    val imageName: String,
    val largeImageName: String,
    val isDiscontinued: Boolean,
    val category: String
)
