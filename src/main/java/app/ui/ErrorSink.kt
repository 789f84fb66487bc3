package app.ui

/**
 * A view that can show an error message to the user.
 */
interface ErrorSink {
    fun showError(error: String)
}
