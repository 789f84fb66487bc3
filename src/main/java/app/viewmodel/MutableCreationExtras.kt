@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Copies the initial extras, so later set calls leave the source unchanged.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    fun <T> set(key: Key<T>, value: T) {
        // Replaces any value already stored for this key.
        map[key] = value
    }
}
