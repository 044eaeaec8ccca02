/*
 * Holds the triangle's size in dp, the tooltip side it belongs to, and an offset. The defaults
 * give a 16 by 12 dp triangle.
 */
package app.ui.triangle

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.overlay.TooltipPosition

data class TriangleConfig(
    val height: Dp = 12.dp,
    val width: Dp = 16.dp,
    val position: TooltipPosition = TooltipPosition.TOP,
    val offset: Offset = Offset.Zero
)
