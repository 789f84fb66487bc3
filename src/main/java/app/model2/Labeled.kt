package app.model2

/**
 * An item shown by its label, e.g. in a spinner (SpinnerAdapter).
 */
interface Labeled {
    val label: String
}
