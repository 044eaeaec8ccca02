/*
 * Measures and places a box's children. Children not flagged to match the parent are measured
 * first, and the box takes the largest width and height among them and the incoming minimums.
 * Flagged children are then measured to exactly that box size. Every child is placed with the
 * alignment through placeInBox. A single child takes a shorter path, and no children yield a box
 * of the minimum size. Unless propagateMinConstraints is set, children get the constraints with
 * both minimums set to zero.
 */
package app.ui.compose

import androidx.compose.ui.unit.Constraints
import app.database2.ChannelUtils
import app.fasting4.FastingHelpers
import core.callback.MeasurePolicy
import core.callback.MeasureResult
import core.callback.MeasureScope
import core.callback.Measurable
import core.callback.PlacementEntry
import ui.modifier.Alignment
import kotlin.math.max

internal data class BoxMeasurePolicy(
    private val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // With no children, the box takes the minimum width and height and places nothing.
        if (measurables.isEmpty()) {
            return layout(constraints.minWidth, constraints.minHeight) {}
        }
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            // Zeroing the minimums lets a child be smaller than the box: with a minimum of
            // 100x100, a child wanting 40x20 measures at 40x20 and is aligned inside.
            constraints.copy(minWidth = 0, minHeight = 0)
        }
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxWidth: Int
            val boxHeight: Int
            val placeable: PlacementEntry
            if (!measurable.matchesParentSize) {
                placeable = measurable.measure(contentConstraints)
                // For example, a minimum width of 100 and a child width of 60 give a box 100 wide;
                // a child width of 150 gives 150.
                boxWidth = max(constraints.minWidth, placeable.width)
                boxHeight = max(constraints.minHeight, placeable.height)
            } else {
                // A matching child does not affect the box size: it is forced to exactly the
                // minimum size, so a 0x0 minimum measures it at 0x0.
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                placeable = measurable.measure(
                    FastingHelpers.exactConstraints(
                        constraints.minWidth,
                        constraints.minHeight
                    )
                )
            }
            return layout(boxWidth, boxHeight) {
                placeInBox(
                    placeable,
                    measurable,
                    layoutDirection,
                    boxWidth,
                    boxHeight,
                    alignment
                )
            }
        }
        // Indices mirror measurables so the placement loop can pair each placeable with its child;
        // each slot is filled by one of the two passes below.
        val placeables = arrayOfNulls<PlacementEntry>(measurables.size)
        // First measure non match parent size children to get the size of the Box.
        var hasMatchParentSizeChildren = false
        var boxWidth = constraints.minWidth
        var boxHeight = constraints.minHeight
        measurables.forEachIndexed { index, measurable ->
            if (!measurable.matchesParentSize) {
                val placeable = measurable.measure(contentConstraints)
                placeables[index] = placeable
                boxWidth = max(boxWidth, placeable.width)
                boxHeight = max(boxHeight, placeable.height)
            } else {
                hasMatchParentSizeChildren = true
            }
        }
        // Now measure match parent size children, if any.
        if (hasMatchParentSizeChildren) {
            // A size of Int.MAX_VALUE is treated as unbounded, so the minimum drops to 0 instead
            // of demanding an infinite size; otherwise min and max both equal the box size.
            val matchParentSizeConstraints = ChannelUtils.createConstraints(
                minWidth = if (boxWidth != Int.MAX_VALUE) boxWidth else 0,
                maxWidth = boxWidth,
                minHeight = if (boxHeight != Int.MAX_VALUE) boxHeight else 0,
                maxHeight = boxHeight
            )
            measurables.forEachIndexed { index, measurable ->
                if (measurable.matchesParentSize) {
                    placeables[index] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }
        // Position the children.
        return layout(boxWidth, boxHeight) {
            placeables.forEachIndexed { index, placeable ->
                placeable as PlacementEntry
                placeInBox(
                    placeable,
                    measurables[index],
                    layoutDirection,
                    boxWidth,
                    boxHeight,
                    alignment
                )
            }
        }
    }
}

// A child matches the parent size when its parent data is box child data with the flag set.
private val Measurable.matchesParentSize: Boolean
    get() = (parentData as? BoxChildData)?.matchParentSize ?: false
