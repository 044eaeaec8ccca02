/*
 * A tooltip with its step number and its highlight bounds, given in both dp and pixels.
 */
package app.overlay

data class TooltipSpec(
    val tooltip: ToolbarItem,
    val currentStep: Int,
    val stepsCount: Int,
    val highlightBounds: androidx.compose.ui.unit.DpRect,
    val highlightBoundsPx: androidx.compose.ui.geometry.Rect,
) : BaseAction()
