/*
 * Creates a lazy value whose initializer runs once under a lock.
 */
package app.functional

import lighting.function.NullaryFunction

fun <T> lazy(initializer: NullaryFunction<T>): Lazy<T> {
    return SynchronizedLazyImpl(initializer)
}
