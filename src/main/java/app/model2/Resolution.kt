/*
 * Lists the two bit resolutions, each with its display label.
 */
package app.model2

enum class Resolution(override val label: String): Labeled {
    EightBit("8 Bit"),
    SixteenBit("16 Bit");
}
