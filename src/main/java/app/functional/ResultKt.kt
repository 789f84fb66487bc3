/*
 * Builds the failure payload that a Result stores as its value.
 */
package app.functional

internal fun createFailure(exception: Throwable): Any = Result.Failure(exception)
