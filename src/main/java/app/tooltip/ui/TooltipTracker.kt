/*
 * Walks a fixed list of toolbar items one step at a time for a product tour, using screen bounds
 * that callers first register through addTooltip. Each emitNextTooltip call takes the next item,
 * may announce it on the visibility flow and pause, then emits its recorded spec on the position
 * flow. Items with no recorded bounds yield no position, and the walk moves straight on to the
 * next item. The positions map and the single iterator are shared state, so skipRemainingTooltips
 * ends the tour for every later call.
 */
package app.tooltip.ui

import android.graphics.Rect
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.dp
import app.overlay.ContainerItem
import app.overlay.ToolbarItem
import app.overlay.TooltipPosition
import app.overlay.TooltipSpec
import app.tour.ProductTourController
import dimens.pxToDp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class TooltipTracker(
    private val tooltips: List<ToolbarItem>,
) : ProductTourController {
    private val positions = mutableMapOf<ToolbarItem, TooltipSpec?>()
    /**
     * The iterator is created once, so each instance can walk the tour only once.
     */
    private val tooltipIterator = tooltips.iterator()
    private val positionEvents = MutableSharedFlow<TooltipSpec?>()
    private val visibilityEvents = MutableSharedFlow<ToolbarItem>()

    /**
     * Null specs, emitted for items without bounds, are dropped here, so observers only ever see
     * positioned items.
     */
    override fun observePositions(): Flow<TooltipSpec?> = positionEvents.filterNotNull()

    override fun observeVisibility(): Flow<ToolbarItem> = visibilityEvents

    override suspend fun addTooltip(
        item: ToolbarItem,
        rect: Rect,
    ) {
        // Steps are 1-based; an item missing from the list gets index -1 and so step 0. Pixel
        // edges are truncated to whole dp.
        val index = tooltips.indexOf(item)
        positions[item] =
            TooltipSpec(
                tooltip = item,
                currentStep = index + 1,
                stepsCount = tooltips.size,
                highlightBounds =
                    DpRect(
                        left = rect.left.pxToDp.toInt().dp,
                        top = rect.top.pxToDp.toInt().dp,
                        right = rect.right.pxToDp.toInt().dp,
                        bottom = rect.bottom.pxToDp.toInt().dp
                    ),
                highlightBoundsPx = rect.toComposeRect()
            )
    }

    override suspend fun emitNextTooltip(): Boolean {
        if (tooltipIterator.hasNext()) {
            val item = tooltipIterator.next()
            emitVisibleTooltip(item)
            positionEvents.emit(positions[item])
            // Recurses until an item with bounds is found or the list runs out.
            return if (positions[item] != null) true else emitNextTooltip()
        } else {
            return false
        }
    }

    /**
     * Draining the iterator makes the next emitNextTooltip return false at once.
     */
    override fun skipRemainingTooltips() {
        while (tooltipIterator.hasNext()) {
            tooltipIterator.next()
        }
    }

    suspend fun emitVisibleTooltip(item: ToolbarItem) {
        val tooltipSpec = positions[item]
        if (tooltipSpec != null) {
            val containerSpec = positions[ContainerItem.INSTANCE]
            // With no container recorded the bounds are all zero, so any item with positive extent
            // counts as outside and gets announced.
            val containerBounds = (containerSpec?.highlightBounds ?: DpRect(0.dp, 0.dp, 0.dp, 0.dp))
            val itemBounds = tooltipSpec.highlightBounds
            // An item outside the container bounds gets no position
            val hidden=itemBounds.left < containerBounds.left
                    || itemBounds.right > containerBounds.right
                    || itemBounds.top < containerBounds.top
                    || itemBounds.bottom > containerBounds.bottom
            val position = if (hidden) null else tooltipSpec.tooltip.position
            // Example: a container from 100dp to 900dp has its middle at 500dp; a TOP item whose
            // bottom is 480dp returns here without announcing or pausing.
            val containerMiddle = containerBounds.top + (containerBounds.bottom - containerBounds.top) / 2
            // Nothing is emitted when the item already lies in the container half its position asks for
            if (when (position) {
                    TooltipPosition.TOP -> itemBounds.bottom <= containerMiddle
                    TooltipPosition.BOTTOM -> itemBounds.top >= containerMiddle
                    else -> false
                }
            ) {
                return
            }
        }
        visibilityEvents.emit(item)
        // The one-second pause comes before emitNextTooltip emits the position.
        delay(1000)
    }
}
