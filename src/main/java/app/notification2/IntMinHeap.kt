package app.notification2

import w0.t_2

internal class IntMinHeap(providedList: MutableList<Int>) {
    val values: MutableList<Int> = providedList

    constructor() : this(mutableListOf<Int>())

    // Binary max-heap insert: the new value moves up past every smaller parent.
    // A value equal to the root or the last element is ignored.
    fun insert(value: Int) {
        if (values.isNotEmpty() && (values[0] == value || values[values.size - 1] == value)) return
        var index = values.size
        values.add(value)

        while (index > 0) {
            // Parent of index i is ((i+1)/2)-1, e.g. index 3 or 4 gives 1.
            val parentIndex = ((index + 1) ushr 1) - 1
            val parentValue = values[parentIndex]
            if (value <= parentValue) break
            values[index] = parentValue
            index = parentIndex
        }
        values[index] = value
    }

    fun removeMin(): Int {
        if (values.size <= 0) t_2.g("Set is empty")
        val min = values[0]

        // Remove every copy of the root value.
        while (values.isNotEmpty() && values[0] == min) {
            // Move the last element to the root.
            values[0] = values.last()
            values.removeAt(values.size - 1)

            val size = values.size
            var index = 0
            // index < size/2 keeps the left child inside the list, e.g. size 5 allows index 0 and
            // 1.
            val end = values.size ushr 1 // Efficient division by 2.

            while (index < end) {
                val value = values[index]
                // Children of index i sit at 2i+1 and 2i+2, e.g. index 1 gives 3 and 4.
                val right = 2 * (index + 1)
                val left = right - 1
                val leftValue = values[left]

                // Swap with the larger child while it is greater than the current value.
                if (right < size && values[right].let { it > leftValue }) {
                    if (values[right] > value) {
                        values[index] = values[right]
                        values[right] = value
                        index = right
                        continue // continue, to move the stale child value further down the heap.
                    }
                } else if (leftValue > value) { // No right value or the left value is not smaller, we can only move the left value upwards
                    values[index] = leftValue
                    values[left] = value
                    index = left
                    continue // continue, to move the stale child value further down the heap.
                }
                break
            }
        }

        // All copies were removed, so a following call returns a different value.
        return min // the removed root value
    }
}
