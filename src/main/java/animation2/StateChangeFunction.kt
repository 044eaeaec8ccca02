/*
 * Runs one of several draw, layout or state-building actions on its receiver, chosen by kind,
 * using a Long value and a payload fixed at construction. Depending on kind it places an entry,
 * shifts a placement target by the gap between an animated offset and value, draws a rectangle or
 * clipped content, builds an active timer state from a fasting state, sets up a gradient drawn
 * with the content, or builds a tooltip state. value is read as a packed offset, a packed size, a
 * color or a plain number depending on the branch. payload must be of the type the chosen branch
 * casts it to.
 */
package animation2

import app.content.AnimationRunner
import fasting.FastingState2
import app.lazy.layout.PlacementTarget
import app.overlay.OverlayState
import app.overlay.TooltipSpec
import app.overlay.TooltipState
import app.painter.ModifierScope
import app.sync4.DateUtils
import app.timer.ActiveTimerScreenState
import app.timer.TimerScreenState
import app.ui.compose.EdgePadding
import app.ui.triangle.TriangleConfig
import app.ui5.AppUtils
import core.callback.LayoutMeasureScope
import core.callback.PlacementEntry
import drawing.DrawOwner
import drawing.PainterScope
import effects.DrawContentFunction
import functions.LambdaBase
import geometry.IntOffset
import density.LayoutDirection
import graphics.canvas.ColorValue
import graphics.gradient.Gradients
import math.RangeUtils
import rendering.NodeDrawScope
import runtime.ComposeState
import sizing.TextUnitValue
import theme.Spacing

class StateChangeFunction(
    @JvmField val value: Long,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Same three fields with payload first; both orders build identical objects.
     */
    constructor(payload: Any?, value: Long, kind: Int) : this(value, payload, kind)

    override fun invoke(receiver: Any?): Any? = when (kind) {

        0 -> {
            // value is passed as the packed position for the entry.
            LayoutMeasureScope.placeAt(receiver as LayoutMeasureScope, payload as PlacementEntry, value)
            Unit
        }

        // Moves the target by the difference between the animated offset and the given one.
        2 -> {
            val animatedValue = receiver as AnimationRunner
            val target = payload as PlacementTarget
            val endOffset = value

            // The high 32 bits hold the first coordinate and the low 32 bits the second; each half
            // is subtracted separately and repacked, so current (30, 50) and value (10, 20) give
            // (20, 30).
            val currentOffset = (animatedValue.currentValue() as IntOffset).packedValue
            val targetOffset = AppUtils.packInts(
                (currentOffset shr 32).toInt() - (endOffset shr 32).toInt(),
                (currentOffset and 0xffffffffL).toInt() - (endOffset and 0xffffffffL).toInt()
            )

            target.updateOffset(targetOffset)
            Unit
        }

        3 -> {
            // The payload function is called on each invocation and its result, as a Float, is
            // passed with value into the rectangle draw.
            PainterScope.drawRectWithDefaults(
                receiver as PainterScope,
                value,
                0L,
                0L,
                ((payload as () -> Any?).invoke() as Number).toFloat(),
                null,
                118
            )
            Unit
        }

        // Draws the content clipped to a band centred on the top edge, mirrored for right-to-left layouts.
        4 -> {
            val drawScope = receiver as DrawOwner
            val thickness = TextUnitValue.width(value)
            // A zero or negative width in value skips the clip and draws the content unchanged.
            if (thickness > 0f) {
                val lineThickness = Spacing.lineThickness
                val nodeScope = drawScope as NodeDrawScope
                val strokeWidth = nodeScope.dpToPx(lineThickness)
                // extraLine can be negative, which is why both edge computations clamp it to at
                // least 0.
                val extraLine =
                    nodeScope.dpToPx((payload as EdgePadding).paddingFor(nodeScope.layoutDirection)) - strokeWidth
                val two = 2f
                // Stroke 2, width 100 and extraLine 6 give endX 110; left-to-right, startX is then
                // 6.
                var endX = strokeWidth * two + (thickness + extraLine)
                val layoutDirection = nodeScope.layoutDirection
                val canvasScope = nodeScope.canvasScope

                // For right-to-left, both edges are measured from the canvas width: with a canvas
                // width of 400 and the numbers above, startX is 290 and endX is 394.
                val startX = when (layoutDirection) {
                    LayoutDirection.Rtl -> TextUnitValue.width(canvasScope.size()) - endX
                    else -> RangeUtils.atLeast(extraLine, 0f)
                }

                when (nodeScope.layoutDirection) {
                    LayoutDirection.Rtl -> endX =
                        TextUnitValue.width(canvasScope.size()) - RangeUtils.atLeast(extraLine, 0f)
                    else -> {}
                }

                val height = TextUnitValue.height(value)
                val drawContext = canvasScope.drawContext
                val previousSize = drawContext.size()
                // save and restore bracket the clip so it affects only this drawContent; the draw
                // context size is then put back.
                drawContext.canvas().save()
                drawContext.transform.context.canvas().clipRect(startX, -height / two, endX, height / two, 0)
                nodeScope.drawContent()
                drawContext.canvas().restore()
                drawContext.setSize(previousSize)
            } else {
                (drawScope as NodeDrawScope).drawContent()
            }
            Unit
        }

        5 -> {
            // The receiver is only type-checked; the new state comes from the payload and value
            // alone.
            receiver as TimerScreenState
            val state = payload as FastingState2
            val id = state.id
            val status = state.status
            val plan = state.plan
            val fastDuration = state.fastDuration
            // Missing duration, start or end times stay null instead of being converted to
            // milliseconds.
            val durationMillis = fastDuration?.toMillis()
            val fastStartTime = state.fastStartTime
            val startMillis = if (fastStartTime != null) DateUtils.toEpochMillis(fastStartTime) else null
            val fastEndTime = state.fastEndTime
            val endMillis = if (fastEndTime != null) DateUtils.toEpochMillis(fastEndTime) else null
            ActiveTimerScreenState(id, status, plan, durationMillis, value, startMillis, endMillis)
        }

        6 -> {
            val cacheScope = receiver as ModifierScope
            // The gradient runs horizontally from the color in value to clear, ending at the
            // progress state's value as read on this call.
            val colors = listOf(ColorValue(value), ColorValue(ColorValue.CLEAR))
            val progress = payload as ComposeState
            val gradient = Gradients.horizontal(colors, 0f, (progress.value as Number).toFloat(), 10)
            // The progress state is also handed to the draw function, and the result of
            // onDrawWithContent is returned.
            cacheScope.onDrawWithContent(DrawContentFunction(gradient, 23, progress))
        }

        else -> {
            // Kind 1 and any kind above 6 land here; the receiver is only type-checked, and value
            // is used both for the triangle shape and directly in the tooltip state.
            receiver as OverlayState
            val params = payload as TooltipSpec
            val step = params.step
            val anchorBounds = params.anchorBounds
            val stepIndex = params.stepIndex
            val stepCount = params.stepCount
            val position = step.position
            val shape = TriangleConfig(value, 7)

            TooltipState(step, value, anchorBounds, shape, stepIndex, stepCount, position)
        }
    }
}
