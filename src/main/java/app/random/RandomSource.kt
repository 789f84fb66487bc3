package app.random

import java.io.Serializable
import platform.PlatformImplementationsKt

/**
 * Represents an entity capable of generating random data.
 */
abstract class RandomSource {

    /**
     * Returns a random integer value.
     */
    abstract fun nextInt(): Int

    /**
     * The companion doubles as the default source; every call forwards to the platform random
     * obtained once.
     */
    companion object DefaultRandomSource : RandomSource(), Serializable {
        private val defaultSource: RandomSource = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom()

        override fun nextInt(): Int {
            return defaultSource.nextInt()
        }
    }
}
