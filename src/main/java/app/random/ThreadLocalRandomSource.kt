/*
 * Supplies a Random by reading it from a RandomStorage and casting the result.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : AbstractRandomSource() {
    private val implStorage = RandomStorage()

    override fun getRandom(): Random = implStorage.get() as Random
}
