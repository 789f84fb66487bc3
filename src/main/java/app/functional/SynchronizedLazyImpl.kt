/*
 * Caches the result of an initializer on first access, reading a volatile field without locking
 * and rechecking it under a lock before computing.
 */
package app.functional

import lighting.function.NullaryFunction
import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(
    initializer: NullaryFunction<T>,
    lock: Any? = null
) : Lazy<T>, Serializable {

    private var initializer: NullaryFunction<T>? = initializer

    /**
     * Volatile so a value stored inside the lock is visible to the unlocked fast-path read.
     */
    @Volatile private var _value: Any? = UninitializedValue

    private val lock: Any = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If this throws, nothing is stored and the initializer is kept, so a later
                    // access tries again.
                    val typedValue = initializer!!.invoke()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
