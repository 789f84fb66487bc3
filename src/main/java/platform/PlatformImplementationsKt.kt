package platform

import app.random.RandomSource
import app.random.ThreadLocalRandomSource

/**
 * The platform's implementations, chosen once.
 */
object PlatformImplementationsKt {
    @JvmField
    val IMPLEMENTATIONS: PlatformImplementations = PlatformImplementations()
}

open class PlatformImplementations {
    /**
     * The default random source: a java.util.Random per thread.
     */
    open fun defaultPlatformRandom(): RandomSource = ThreadLocalRandomSource()
}
