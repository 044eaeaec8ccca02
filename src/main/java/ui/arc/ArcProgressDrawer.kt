/*
 * Draws one solid, round-capped arc in a fixed color, in the six-argument shape that
 * ArcCanvasDrawer expects for its capDrawer.
 */
package ui.arc

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class ArcProgressDrawer(
    private val strokeWidth: Float,
    private val color: Color
) : ((DrawScope, Float, Float, Offset, Size, Float) -> Unit) {

    override fun invoke(
        scope: DrawScope,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Offset,
        size: Size,
        alpha: Float
    ) {
        with(scope) {
            // strokeWidth is taken as dp and converted to pixels, and the given alpha fades the
            // whole arc, as for a completed lap.
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = topLeft,
                size = size,
                alpha = alpha,
                style = Stroke(width = strokeWidth.dp.toPx(), cap = StrokeCap.Round)
            )
        }
    }

}
