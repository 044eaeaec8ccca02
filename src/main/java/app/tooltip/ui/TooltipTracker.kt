package app.tooltip.ui

import android.graphics.Rect
import androidx.compose.ui.graphics.toComposeRect
import app.flows.FlowWrapper
import app.geometry.Bounds
import app.overlay.ToolbarItem
import app.overlay.TooltipPosition
import app.overlay.TooltipSpec
import app.tour.ProductTourController
import app.ui.BundlingScreens
import coroutine.core.l0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class TooltipTracker(
    private val tooltips: List<ToolbarItem.Tooltip>,
) : ProductTourController {
    private val positions = mutableMapOf<ToolbarItem.Tooltip, TooltipSpec?>()
    /**
     * Single pass over tooltips in list order; once exhausted or skipped, emitNextTooltip only
     * returns false.
     */
    private val tooltipIterator = tooltips.iterator()
    private val positionEvents = MutableSharedFlow<TooltipSpec?>()
    private val visibilityEvents = MutableSharedFlow<ToolbarItem.Tooltip>()

    override fun observePositions(): Flow<TooltipSpec?> = l0_2.z0(positionEvents)

    override fun observeVisibility(): Flow<ToolbarItem.Tooltip> = FlowWrapper(visibilityEvents, 21)

    override suspend fun addTooltip(
        item: ToolbarItem.Tooltip,
        rect: Rect,
    ) {
        // indexOf gives the first match, or -1 for an unlisted item, making stepNumber 0. Example:
        // third of five tooltips becomes step 3 of 5.
        val index = tooltips.indexOf(item)
        positions[item] =
            TooltipSpec(
                item = item,
                stepNumber = index + 1,
                stepsCount = tooltips.size,
                highlightBounds =
                    Bounds(
                        left = BundlingScreens.scaledDimension(rect.left.toFloat()).toInt().toFloat(),
                        top = BundlingScreens.scaledDimension(rect.top.toFloat()).toInt().toFloat(),
                        right = BundlingScreens.scaledDimension(rect.right.toFloat()).toInt().toFloat(),
                        bottom = BundlingScreens.scaledDimension(rect.bottom.toFloat()).toInt().toFloat()
                    ),
                rect = rect.toComposeRect()
            )
    }

    override suspend fun emitNextTooltip(): Boolean {
        if (tooltipIterator.hasNext()) {
            val item = tooltipIterator.next()
            emitVisibleTooltip(item)
            positionEvents.emit(positions[item])
            // Items with no recorded position still emit null, then the next item is tried; true
            // means a positioned tooltip was emitted.
            return if (positions[item] != null) true else emitNextTooltip()
        } else {
            return false
        }
    }

    /**
     * Recorded positions are kept; only the iterator is drained.
     */
    override fun skipRemainingTooltips() {
        while (tooltipIterator.hasNext()) {
            tooltipIterator.next()
        }
    }

    suspend fun emitVisibleTooltip(item: ToolbarItem.Tooltip) {
        val tooltipSpec = positions[item]
        if (tooltipSpec != null) {
            val containerSpec = positions[ToolbarItem.Tooltip.Container]
            // Without a recorded container the bounds collapse to zero, so any item extending past
            // the origin counts as hidden.
            val containerBounds = (containerSpec?.highlightBounds ?: Bounds(0f, 0f, 0f, 0f))
            val itemBounds = tooltipSpec.highlightBounds
            // An item outside the container bounds gets no position
            val hidden=itemBounds.left < containerBounds.left
                    || itemBounds.right > containerBounds.right
                    || itemBounds.top < containerBounds.top
                    || itemBounds.bottom > containerBounds.bottom
            val position = if (hidden) null else tooltipSpec.item.position
            // Example: top 100, bottom 500 gives a middle of 300.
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
        // Also reached for items with no recorded position; the one-second delay follows every
        // emit.
        visibilityEvents.emit(item)
        delay(1000)
    }
}
