package app.random

import java.util.Random

/**
 * A random source that draws its numbers from a java.util.Random given by the subclass.
 */
abstract class AbstractRandomSource : RandomSource() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int = getRandom().nextInt()
}
