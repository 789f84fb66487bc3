/*
 * Lists the ballast types, each with a display label; fromString maps a label back to its
 * constant.
 */
package app.model2

enum class Ballast(override val label: String): Labeled {
    EB_575_800("EB 575/800"),
    EB_1200_1800("EB 1200/1800"),
    EB_1200_1800_US("EB 1200/1800 US"),
    EB_2500_4000("EB 2500/4000"),
    EB_6_9("EB 6/9");

    companion object {
        fun fromString(label: String?): Ballast {
            // Throws NoSuchElementException when no label matches, which includes a null label.
            return Ballast.values().first { it.label == label }
        }
    }
}
