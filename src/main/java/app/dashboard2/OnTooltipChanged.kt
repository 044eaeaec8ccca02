package app.dashboard2

import android.graphics.Rect
import app.overlay.ToolbarItem

/**
 * UiEvent pairing a ToolbarItem tooltip with its android.graphics.Rect bounds.
 */
data class OnTooltipChanged(
    val tooltip: ToolbarItem,
    val rect: Rect,
) : UiEvent()
