/*
 * Computes a layout whose size is the largest of its children's sizes. Each intrinsic query
 * returns the largest answer any child gives, or 0 when there are no children. measure runs two
 * passes with the same constraints: first the children whose parent data is a FastingPlaceholder
 * with flag set, then every slot still empty. It then takes the maximum width and maximum height
 * separately and writes the packed size into delegate.state before returning the layout.
 * PlacementLambda receives the placeables in their original child order.
 */
package animation2

import layout.IntrinsicMeasurable
import layout.Measurable
import layout.MeasureOutcome
import core.callback.MeasurePolicy
import layout.MeasuringScope
import core.callback.PlacementEntry
import node.ClosedStateOwner
import sizes.SizeUtils
import units.SizeValue

/**
 * Each measure pass overwrites delegate's state with the newly computed size.
 */
class MaxIntrinsicMeasurePolicy(
    val delegate: ContentTransitionScope
) : MeasurePolicy {

    /**
     * Scans children in order and keeps the largest value, for example widths 10, 30 and 20 give
     * 30; an empty list returns 0.
     */
    override fun maxIntrinsicWidth(scope: ClosedStateOwner, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val listSize = measurables.size
        var currentMax: Int? = null
        if (listSize != 0) {
            // The first child seeds the running maximum, so the loop starts at index 1 and
            // currentMax is never null inside it.
            currentMax = measurables[0].maxIntrinsicWidth(height)
            val startIndex = 1
            val endIndex = measurables.size - 1
            if (startIndex <= endIndex) {
                for (i in startIndex..endIndex) {
                    val candidate = measurables[i].maxIntrinsicWidth(height)
                    if (candidate > currentMax!!) {
                        currentMax = candidate
                    }
                }
            }
        }
        // currentMax stays null only when the list is empty.
        return if (currentMax != null) currentMax.toInt() else 0
    }

    /**
     * Same scan as maxIntrinsicWidth, applied to each child's max intrinsic height at the given
     * width.
     */
    override fun maxIntrinsicHeight(scope: ClosedStateOwner, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val listSize = measurables.size
        var currentMax: Int? = null
        if (listSize != 0) {
            currentMax = measurables[0].maxIntrinsicHeight(width)
            val startIndex = 1
            val endIndex = measurables.size - 1
            if (startIndex <= endIndex) {
                for (i in startIndex..endIndex) {
                    val candidate = measurables[i].maxIntrinsicHeight(width)
                    if (candidate > currentMax!!) {
                        currentMax = candidate
                    }
                }
            }
        }
        return if (currentMax != null) currentMax.toInt() else 0
    }

    /**
     * Same scan, forwarding the height argument to each child's maxIntrinsicDepth.
     */
    override fun maxIntrinsicDepth(scope: ClosedStateOwner, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val listSize = measurables.size
        var currentMax: Int? = null
        if (listSize != 0) {
            currentMax = measurables[0].maxIntrinsicDepth(height)
            val startIndex = 1
            val endIndex = measurables.size - 1
            if (startIndex <= endIndex) {
                for (i in startIndex..endIndex) {
                    val candidate = measurables[i].maxIntrinsicDepth(height)
                    if (candidate > currentMax!!) {
                        currentMax = candidate
                    }
                }
            }
        }
        return if (currentMax != null) currentMax.toInt() else 0
    }

    /**
     * Same scan, forwarding the width argument to each child's maxIntrinsicBaseline.
     */
    override fun maxIntrinsicBaseline(scope: ClosedStateOwner, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val listSize = measurables.size
        var currentMax: Int? = null
        if (listSize != 0) {
            currentMax = measurables[0].maxIntrinsicBaseline(width)
            val startIndex = 1
            val endIndex = measurables.size - 1
            if (startIndex <= endIndex) {
                for (i in startIndex..endIndex) {
                    val candidate = measurables[i].maxIntrinsicBaseline(width)
                    if (candidate > currentMax!!) {
                        currentMax = candidate
                    }
                }
            }
        }
        return if (currentMax != null) currentMax.toInt() else 0
    }

    override fun measure(p0: MeasuringScope, measurables: List<Measurable>, constraints: Long): MeasureOutcome {
        val placeables = arrayOfNulls<PlacementEntry>(measurables.size)

        // Children flagged in their parent data are measured before the others
        measurables.forEachIndexed { index, measurable ->
            val data = measurable.parentData() as? FastingPlaceholder
            // Children with no parent data, another parent data type, or flag false are left for
            // the second pass.
            if (data != null && data.flag) {
                placeables[index] = measurable.measure(constraints)
            }
        }

        // Any slot filled in the first pass is skipped, so no child is measured twice. Results
        // stay at their child's index, keeping placeables aligned with measurables.
        measurables.forEachIndexed { index, measurable ->
            if (placeables[index] == null) {
                placeables[index] = measurable.measure(constraints)
            }
        }

        // Width and height are maximised independently, so children of 100x20 and 40x80 give
        // 100x80; with no children the size is 0x0.
        val maxWidth = placeables.filterNotNull().maxOfOrNull { it.width } ?: 0
        val maxHeight = placeables.filterNotNull().maxOfOrNull { it.height } ?: 0

        val finalSize = SizeUtils.packIntSize(maxWidth, maxHeight)
        // The state is updated before the layout is returned, so readers of the state see this
        // pass's size.
        delegate.state.value = SizeValue(finalSize)

        return MeasuringScope.layout(p0, maxWidth, maxHeight, PlacementLambda(placeables, this, maxWidth, maxHeight))
    }
}
