package app.dashboard2

import app.overlay.ToolbarItem

/**
 * UiEvent naming the ToolbarItem whose tooltip should be scrolled to.
 */
data class OnScrollToTooltip(
    val tooltip: ToolbarItem,
) : UiEvent()
