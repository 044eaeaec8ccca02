package app.tour

import android.graphics.Rect
import app.overlay.ToolbarItem
import app.overlay.TooltipSpec
import kotlinx.coroutines.flow.Flow

/**
 * Steps the dashboard's product tour through its tooltips (app.tooltip.ui.TooltipTracker is the one in the tree):
 * the position of each tooltip shown, the tooltip to scroll into view first, the next step, the skip and its targets' bounds.
 */
interface ProductTourController {
    fun observePositions(): Flow<TooltipSpec?>

    fun observeVisibility(): Flow<ToolbarItem>

    /**
     * Shows the next tooltip that has a position; false when the tour has none left.
     */
    suspend fun emitNextTooltip(): Boolean

    fun skipRemainingTooltips()

    /** Records where a tooltip's target lies on screen (the dashboard reports each card's bounds). */
    suspend fun addTooltip(item: ToolbarItem, rect: Rect)
}
