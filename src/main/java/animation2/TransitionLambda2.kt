/*
 * One lambda class with a kind that selects how the value in state is applied to the argument.
 * Kind 0 sets a layer's alpha from a number. Kinds 1 to 3 forward a float or offset to the
 * function held in state. Any other kind draws a rotated gradient behind the content.
 */
package animation2

import drawscope.ContentDrawScope
import drawscope.DrawOps
import geometry.GeometryOps
import geometry.OffsetValue
import graphics.ColorValue
import graphics.GradientBrush
import graphics.LayerScope
import graphics.MutableLayerScope
import node.LayoutDrawScope
import runtime.ComposeState
import sizes.SizeUtils
import support.LambdaBase
import theme.Colors

/**
 * state must hold a number for kind 0 and the default kind, and a function for kinds 1 to 3.
 */
class TransitionLambda2(
    val state: ComposeState<*>,
    val kind: Int,
) : LambdaBase(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val layerScope = value as LayerScope
                val alpha = (state.value as Number).toFloat()
                (layerScope as MutableLayerScope).applyAlpha(alpha)
                return Unit
            }

            1 -> {
                (state.value as Function1<Any?, Any?>).invoke((value as Number).toFloat())
                return Unit
            }

            2 -> {
                // The function's result must be a Float, or the cast throws.
                return (state.value as Function1<Any?, Any?>).invoke((value as Number).toFloat()) as Float
            }

            3 -> {
                // The offset is unpacked and rewrapped before being passed to the function in
                // state.
                val drawerValue = (value as OffsetValue).packedValue
                (state.value as Function1<Any?, Any?>).invoke(OffsetValue(drawerValue))
                return Unit
            }

            else -> {
                val contentScope = value as ContentDrawScope
                val remainingAlpha = (state.value as Number).toFloat()
                val drawScope = contentScope as LayoutDrawScope

                val canvasSize = drawScope.canvasScope.center()
                val canvasHolder = drawScope.canvasScope
                val drawContext = canvasHolder.drawContext

                // The current size is saved so it can be put back after drawing the gradient.
                val previousSize = drawContext.size()

                drawContext.canvas().save()
                // Rotates around the canvas centre by the state's value. The save just before it
                // limits the rotation to the gradient rectangle.
                drawContext.transform.rotate(remainingAlpha, canvasSize)

                val startColor = Colors.edgeColor
                val endColor = Colors.centerColor
                // The edge colour appears at both ends with the centre colour in the middle, so
                // the gradient is symmetric.
                val brush = GradientBrush(
                    OffsetValue.zero,
                    listOf(
                        ColorValue(startColor),
                        ColorValue(endColor),
                        ColorValue(startColor),
                    ),
                    null,
                )

                DrawOps.fillRect(
                    drawScope,
                    brush,
                    OffsetValue.zero,
                    SizeUtils.toDrawSize(canvasHolder.size())
                )

                // Restore undoes the rotation, and the content drawn afterwards appears unrotated
                // on top of the gradient.
                drawContext.canvas().restore()
                drawContext.setSize(previousSize)
                drawScope.drawContent()

                return Unit
            }
        }
    }
}
