/*
 * A ToolbarAction holding a tooltip with its step, step count, side, triangle config, target
 * offset and highlight bounds.
 */
package app.overlay

import app.ui.triangle.TriangleConfig

internal data class TooltipState(
    val tooltip: ToolbarItem,
    val targetOffset: n1.c_2,
    val highlightBounds: z2.g_2,
    val triangleConfig: TriangleConfig,
    val step: Int,
    val stepsNumber: Int,
    val direction: TooltipPosition,
) : ToolbarAction()
