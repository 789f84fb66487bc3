package app.functional

/**
 * Marks a lazy value that has not been computed yet (distinct from a computed null).
 */
internal object UninitializedValue
