@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Copies the initial extras, so later set calls leave the source unchanged.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        // The library's internal map is reached through super (K2 cannot fake-override it).
        super.map.putAll(initialExtras.map)
    }

    fun <T> set(key: Key<T>, value: T) {
        // Replaces any value already stored for this key.
        super.map[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = super.map[key] as T?
}
