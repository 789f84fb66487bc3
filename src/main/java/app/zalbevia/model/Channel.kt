package app.zalbevia.model

/**
 * A DMX channel as LightDatabase reads it. name is the channel number as shown ("1", "n+1", ...),
 * sortName its sort key. A channel may belong to a model group, a colour mode and an effect, each
 * with its own sort key; the three flags mark the optional feature sections.
 */
class Channel(
    val name: String,
    val sortName: String,
    val effectName: String?,
    val effectSortName: String?,
    val modelName: String?,
    val modelSortName: String?,
    val colorModeName: String?,
    val colorModeSortName: String?,
    val hasExtendedColorControl: Boolean,
    val hasOperationChannels: Boolean,
    val hasOpticsControl: Boolean,
    val rows: MutableList<DmxRow>
) {
    /** Order of the channel in its mode. */
    val channelNumber: String get() = sortName

    /** Group labels from outermost to innermost: model group, colour mode, effect. */
    val primaryGroup: String? get() = modelName
    val secondaryGroup: String? get() = colorModeName
    val tertiaryGroup: String? get() = effectName

    /** A channel is grouped when any of its group labels is set. */
    val groupId: String? get() = modelName
    val groupName: String? get() = colorModeName
    val groupRole: String? get() = effectName

    /** Sort keys of the groups, outermost first. */
    val groupOrder: String? get() = modelSortName
    val subGroupOrder: String? get() = colorModeSortName
    val itemOrder: String? get() = effectSortName
}
