/*
 * Wraps either a successful value stored directly or a Failure holding an exception, and tells the
 * two apart by type.
 */
package app.functional

import java.io.Serializable

@JvmInline
value class Result<out T>(
    val value: Any?
) : Serializable {

    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    internal class Failure(
        @JvmField val exception: Throwable
    ) : Serializable {
        /**
         * Failures compare and hash by their exception, so two wrapping the same exception are
         * equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object
}
