package runtime

import java.util.NoSuchElementException

/**
 * An iterator over an array.  Not synchronized.
 *
 */
private class ArrayIterator<T>(
    /**
     * The array to iterate over.
     */
    private val array: Array<T>
) : Iterator<T> {

    /**
     * Current position of this iterator.
     */
    private var index = 0

    /**
     * Whether there is at least one unread element in this iterator.
     *
     * @return true if there is at least one unread element, false otherwise.
     */
    override fun hasNext(): Boolean {
        return index < array.size
    }

    /**
     * Get current element of this iterator and move forward.
     *
     * @return the next element of this iterator.
     * @throws NoSuchElementException if there are no more elements.
     */
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed call leaves the position unchanged; every later call
            // past the end keeps throwing NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }

    }
}
