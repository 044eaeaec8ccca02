/*
 * Places children one after another with a gap taken from density.V(spacingDp), never letting a
 * child pass totalSize, and writes the results into positions. It can then shift every position by
 * what remainderAdjuster returns for the leftover space. When reversed is set and the layout is
 * not left-to-right, children are placed from the last index back to the first.
 */
package app.ui.compose

internal class SpacedArrangement(
    private val spacingDp: Float,
    private val reversed: Boolean,
    private val remainderAdjuster: ((Int, z2.m_2) -> Int)?
) : ChangeSelectedPortionInteractor {
    private val spacingValue = spacingDp

    override val spacing: Float
        get() {
            return spacingValue
        }

    override fun arrange(
        density: z2.b_2,
        totalSize: Int,
        sizes: IntArray,
        positions: IntArray
    ) {
        // This overload always uses left-to-right, so reversed has no effect through it.
        arrange(density, totalSize, sizes, z2.m_2.Ltr, positions)
    }

    override fun arrange(
        density: z2.b_2,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: z2.m_2,
        positions: IntArray
    ) {
        // With no children, positions is left untouched.
        if (sizes.isEmpty()) return
        val spacingPx = density.V(spacingDp)
        var consumedSize = 0
        var lastSpace = 0
        if (!reversed || layoutDirection == z2.m_2.Ltr) {
            // Each position is the running offset capped at totalSize - size, and the gap after it
            // is capped by the space left. For example, totalSize 100, sizes 40, 40, 40 and
            // spacing 10 give positions 0, 50, 60 with gaps 10, 10, 0.
            sizes.forEachIndexed { index, size ->
                positions[index] = consumedSize.coerceAtMost(totalSize - size)
                lastSpace = spacingPx.coerceAtMost(
                    (totalSize - positions[index] - size)
                )
                consumedSize = positions[index] + size + lastSpace
            }
        } else {
            for (index in sizes.indices.reversed()) {
                val size = sizes[index]
                positions[index] = consumedSize.coerceAtMost(totalSize - size)
                lastSpace = spacingPx.coerceAtMost(
                    (totalSize - positions[index] - size)
                )
                consumedSize = positions[index] + size + lastSpace
            }
        }

        // The trailing gap is removed, so consumedSize ends at the last child's far edge. Sizes 20
        // and 20 with spacing 10 in 100 give 60 before this step and 50 after.
        consumedSize -= lastSpace

        remainderAdjuster?.let { adjuster ->
            if (consumedSize < totalSize) {
                // The leftover (50 in that example) goes to the adjuster with the layout
                // direction, and its result is added to every position; an adjuster that returns
                // half of it shifts both children by 25.
                val remainderSize = adjuster(totalSize - consumedSize, layoutDirection)
                for (index in positions.indices) {
                    positions[index] += remainderSize
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacedArrangement) return false

        if (!z2.e_2.a(spacingDp, other.spacingDp)) return false
        if (reversed != other.reversed) return false
        if (remainderAdjuster != other.remainderAdjuster) return false

        return true
    }

    override fun hashCode(): Int {
        var result = spacingDp.hashCode()
        result = 31 * result + reversed.hashCode()
        result = 31 * result + (remainderAdjuster?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A non-reversed arrangement reports itself with the "Absolute" prefix.
        val prefix = if (reversed) {
            ""
        } else {
            "Absolute"
        }
        return "${prefix}Arrangement#spacedAligned(${z2.e_2.b(spacingDp)}, $remainderAdjuster)"
    }
}
