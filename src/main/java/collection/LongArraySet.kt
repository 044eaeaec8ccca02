/*
 * A set of longs kept in insertion order in a growable array, where size counts the filled slots.
 * elements is lateinit and must be assigned before add is called. add scans linearly to skip
 * duplicates, and removeAt shifts later entries left.
 */
package collection

@PublishedApi
internal class LongArraySet {

    @PublishedApi
    internal lateinit var elements: LongArray

    @PublishedApi
    internal var size: Int = 0

    fun add(value: Long) {
        var i = 0
        while (i < size) {
            if (elements[i] == value) {
                return
            }
            ++i
        }

        if (size >= elements.size) {
            // Capacity doubles, but is at least size + 1, so an empty array grows to 1, and a full
            // array of 4 grows to 8.
            val newCapacity = maxOf(size + 1, elements.size * 2)
            elements = elements.copyOf(newCapacity)
        }
        elements[size] = value
        if (size >= this.size) {
            ++this.size
        }
    }

    fun removeAt(index: Int) {
        // Indexes at or beyond size are ignored.
        if (index < size) {
            var i = index
            while (i < size - 1) {
                elements[i] = elements[i + 1]
                ++i
            }
            --size
        }
    }

}
