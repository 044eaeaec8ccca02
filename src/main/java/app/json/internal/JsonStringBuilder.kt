/*
 * Collects appended strings in a char array whose first length chars are valid. append grows the
 * array before copying, toString reads that prefix, and release hands the array to a shared pool.
 * buffer must be assigned before any call.
 */
package app.json.internal

internal class JsonStringBuilder {
    var length: Int = 0
    lateinit var buffer: CharArray

    fun ensureCapacity(old: Int, new: Int) {
        val size = old + new
        if (buffer.size <= size) {
            // Grows to double old, or to the exact sum if that is larger: old 10, new 25 gives 35.
            var newSize = 2 * old
            if (size >= newSize) newSize = size

            val oldArr = buffer
            buffer = oldArr.copyOf(newSize)
        }
    }

    override fun toString(): String = String(buffer, 0, length)

    // Hands the buffer back to the shared pool while the pool stays under its size limit.
    fun release() {
        val pool = RootState.INSTANCE
        val array = buffer
        synchronized(pool) {
            val prevDepth = pool.depth
            if (array.size + prevDepth < PoolLimits.MAX_CHARS) {
                pool.depth = prevDepth + array.size
                pool.path.addLast(array)
            }
        }
    }

    fun append(string: String) {
        val l = string.length
        if (l == 0) return
        ensureCapacity(length, l)
        string.toCharArray(buffer, length, 0, l)
        length += l
    }
}
