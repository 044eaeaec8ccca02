/*
 * Draws an arc progress indicator as a (DrawScope) -> Unit function object. A canvas-mode instance
 * carves a square area out of the canvas and runs an inset-mode copy of itself inside it. The
 * inset-mode instance draws the track and hands the progress arc to capDrawer. Fractions above one
 * are drawn as a faded full lap, the current lap's progress and a fading tail at its head.
 */
package ui.arc

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import kotlin.math.PI

/**
 * The mode is fixed by which public constructor is called. Both constructors take the same types
 * and differ only in whether offsetFunction comes fourth (canvas mode) or third (inset mode).
 */
class ArcCanvasDrawer private constructor(
    private val mode: Int,
    private val progressAngle: Float,
    private val strokeWidth: Float,
    private val sweepAngle: Float,
    private val offsetFunction: (Size) -> Float,
    private val startAngle: Float,
    private val fraction: Float,
    private val color: Color,
    private val capDrawer: (DrawScope, Float, Float, Offset, Size, Float) -> Unit,
    private val alpha: Float,
    private val radiusOffset: Float,
    private val gradientColor: Color
) : (DrawScope) -> Unit {

    constructor(
        progressAngle: Float,
        strokeWidth: Float,
        sweepAngle: Float,
        offsetFunction: (Size) -> Float,
        startAngle: Float,
        fraction: Float,
        color: Color,
        capDrawer: (DrawScope, Float, Float, Offset, Size, Float) -> Unit,
        alpha: Float,
        radiusOffset: Float,
        gradientColor: Color
    ) : this(
        MODE_CANVAS,
        progressAngle,
        strokeWidth,
        sweepAngle,
        offsetFunction,
        startAngle,
        fraction,
        color,
        capDrawer,
        alpha,
        radiusOffset,
        gradientColor
    )

    constructor(
        progressAngle: Float,
        strokeWidth: Float,
        offsetFunction: (Size) -> Float,
        sweepAngle: Float,
        startAngle: Float,
        fraction: Float,
        color: Color,
        capDrawer: (DrawScope, Float, Float, Offset, Size, Float) -> Unit,
        alpha: Float,
        radiusOffset: Float,
        gradientColor: Color
    ) : this(
        MODE_INSET,
        progressAngle,
        strokeWidth,
        sweepAngle,
        offsetFunction,
        startAngle,
        fraction,
        color,
        capDrawer,
        alpha,
        radiusOffset,
        gradientColor
    )

    override fun invoke(scope: DrawScope) {
        with(scope) {
            when (mode) {
                MODE_INSET -> {
                    // Here progressAngle is read as a dp width, and the wider of it and
                    // strokeWidth pulls the arc in from the edges. Example: a 200 px side with
                    // widths of 8 and 12 px gives a 188 px arc square offset by 6 px.
                    val maxStroke = maxOf(progressAngle.dp, strokeWidth.dp).toPx()
                    val progressStroke = progressAngle.dp.toPx()
                    val arcSize = Size(size.minDimension - maxStroke, size.minDimension - maxStroke)
                    val start = offsetFunction(arcSize)
                    // For a partial arc the rotation cancels start, so the track begins exactly at
                    // startAngle. A full ring is rotated by startAngle and its seam sits at start.
                    val adjustedStart =
                        if (sweepAngle < 360f) {
                            startAngle - start
                        } else {
                            startAngle
                        }

                    rotate(adjustedStart) {
                        val half = maxStroke / 2
                        val topLeft = Offset(half, half)
                        // The track is drawn only while progress is within one lap. A closed 360°
                        // ring gets flat ends and a partial arc gets round ones.
                        if (fraction <= 1f) {
                            drawArc(
                                color = color,
                                startAngle = start,
                                sweepAngle = sweepAngle,
                                useCenter = false,
                                topLeft = topLeft,
                                size = arcSize,
                                style = Stroke(
                                    width = strokeWidth.dp.toPx(),
                                    cap = if (sweepAngle < 360f) StrokeCap.Round else StrokeCap.Butt
                                )
                            )
                        }
                        // Within one lap the progress sweeps the clamped fraction of the track, so
                        // 0.25 of 240° is 60° and a negative fraction gives 0°. Beyond one lap the
                        // whole track length is drawn at alpha as the completed lap.
                        if (fraction <= 1f) {
                            capDrawer(this, start, fraction.coerceIn(0f, 1f) * sweepAngle, topLeft, arcSize, 1f)
                        } else {
                            rotate(start) {
                                capDrawer(this, 0f, fraction.coerceIn(0f, 1f) * sweepAngle, topLeft, arcSize, alpha)
                            }
                        }
                        if (fraction > 1f) {
                            rotate(0f) {
                                // Progress beyond a full lap: the part of the current lap
                                val overflowSweep = (fraction - 1) * sweepAngle % sweepAngle
                                // Rotating to the head's angle makes local 0° the head, so the
                                // tail arc and its gradient both start there.
                                rotate(overflowSweep + start) {
                                    // Fading tail drawn just behind the head of the lapped progress
                                    val tailSweep = (360 * ((progressAngle / 2 + radiusOffset).dp.toPx() / 2 / (arcSize.width * PI)))
                                        .toFloat()
                                        .coerceAtMost(sweepAngle - overflowSweep)
                                    // The tail turns half of (progressAngle / 2 + radiusOffset) dp
                                    // into an angle on the circumference. With 8 and 4 at density
                                    // 1 on a 100 px arc, 4 px of about 314 px is about 4.6°. The
                                    // tail is capped so it never passes the track end.
                                    drawArc(
                                        brush = Brush.sweepGradient(
                                            0f to gradientColor,
                                            tailSweep / 360 to gradientColor.copy(alpha = 0f),
                                            center = center
                                        ),
                                        startAngle = 0f,
                                        sweepAngle = tailSweep,
                                        useCenter = false,
                                        topLeft = topLeft,
                                        size = arcSize,
                                        style = Stroke(width = progressStroke, cap = StrokeCap.Round)
                                    )
                                }
                                // Drawn after the tail, so the opaque current-lap arc and its
                                // round end lie on top of it.
                                capDrawer(this, start, overflowSweep, topLeft, arcSize, 1f)
                            }
                        }
                    }
                }
                else -> {
                    // The inset-mode copy receives this object's strokeWidth as its progressAngle,
                    // sweepAngle as its strokeWidth and progressAngle as its sweepAngle.
                    val arcDrawer = ArcCanvasDrawer(
                        strokeWidth,
                        sweepAngle,
                        offsetFunction,
                        progressAngle,
                        startAngle,
                        fraction,
                        color,
                        capDrawer,
                        alpha,
                        radiusOffset,
                        gradientColor
                    )
                    // Insets that turn the canvas into a square drawing area for the arc
                    val insets =
                        if (progressAngle < 360f) {
                            // A partial arc keeps the full width and makes the height equal to it.
                            // The bottom inset is height minus width, which is negative on a wide
                            // canvas, so 200 by 100 becomes 200 by 200.
                            Rect(0f, 0f, 0f, -(size.width - size.height))
                        } else {
                            // A full ring gets the largest centered square: 200 by 100 gives
                            // insets of 50 on the left and right, leaving 100 by 100.
                            val offset = Offset(
                                ((size.width - size.height) / 2).coerceAtLeast(0f),
                                ((size.height - size.width) / 2).coerceAtLeast(0f)
                            )
                            Rect(offset, offset)
                        }
                    inset(insets.left, insets.top, insets.right, insets.bottom) {
                        arcDrawer.invoke(this)
                    }
                }
            }
        }
    }

    private companion object {
        const val MODE_INSET = 0
        const val MODE_CANVAS = 1
    }
}
