/*
 * Positions the placeables measured for a scaffold once layout reaches its placement step. Items
 * are placed list by list in a fixed order, so under equal z-index later lists draw above earlier
 * ones.
 */
package app.coroutines2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPlacement
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope

/**
 * Places the scaffold parts: the first two lists at the origin, the centered list above the bottom
 * offset, the bottom list at the bottom and, when a placement is given, the last list at its left edge.
 */
class PlacementBlock(
    private val leadingItems: ArrayList<Placeable>,
    private val trailingItems: ArrayList<Placeable>,
    private val centerItems: ArrayList<Placeable>,
    private val overlayItems: ArrayList<Placeable>,
    private val arrangement: FabPlacement?,
    private val containerWidth: Int,
    private val contentWidth: Int,
    private val scope: WindowInsets,
    private val horizontalAlignment: SubcomposeMeasureScope,
    private val containerHeight: Int,
    private val bottomPadding: Int,
    private val fillerSpacing: Int?,
    private val fillerItems: ArrayList<Placeable>,
    private val topPadding: Int?,
) : (Placeable.PlacementScope) -> Unit
{
    override fun invoke(placementScope: Placeable.PlacementScope)
    {
        with(placementScope) {
            for (index in 0 until leadingItems.size) {
                leadingItems[index].place(0, 0)
            }
            for (index in 0 until trailingItems.size) {
                trailingItems[index].place(0, 0)
            }
            for (index in 0 until centerItems.size) {
                // Centers the content width within the container: a container of 401 and content
                // of 300 gives 101 / 2 = 50, since integer division floors.
                val offset = (containerWidth - contentWidth) / 2
                // getLeft is asked for this direction, so the left inset it returns follows the
                // current layout direction.
                val layoutDirection = horizontalAlignment.layoutDirection
                centerItems[index].place(
                    scope.getLeft(horizontalAlignment, layoutDirection) + offset,
                    containerHeight - bottomPadding,
                )
            }
            for (index in 0 until overlayItems.size) {
                // A null spacing counts as 0, which puts each item's top edge at the container's
                // bottom.
                overlayItems[index].place(0, containerHeight - (fillerSpacing ?: 0))
            }
            val placement = arrangement
            if (placement != null) {
                for (index in 0 until fillerItems.size) {
                    // Whenever a placement is present, topPadding must be non-null here, or the
                    // non-null assertion throws.
                    val y = containerHeight - topPadding!!
                    fillerItems[index].place(placement.left, y)
                }
            }
        }
    }
}
