package app.random

import java.util.Random

/**
 * Holds one java.util.Random per thread, created on that thread's first access.
 */
class RandomStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
