/*
 * Draws one round-capped arc filled with a sweep gradient, in the capDrawer shape that
 * ArcCanvasDrawer uses.
 */
package ui.arc

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class GradientArcProgressDrawer(
    private val gradientStops: Array<Pair<Float, Color>>,
    private val strokeWidth: Float
) : ((DrawScope, Float, Float, Offset, Size, Float) -> Unit) {

    override fun invoke(
        scope: DrawScope,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Offset,
        size: Size,
        alpha: Float
    ) {
        // The gradient is rebuilt on every call around the scope's center. Each pair gives a
        // position from 0 to 1 around the circle and its color, measured from the current frame's
        // 0° direction rather than from startAngle.
        val gradient = Brush.sweepGradient(
            *gradientStops,
            center = scope.center
        )
        // strokeWidth is used directly in pixels, unlike in ArcProgressDrawer.
        scope.drawArc(
            brush = gradient,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = topLeft,
            size = size,
            alpha = alpha,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
    }

}
