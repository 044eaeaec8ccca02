/*
 * A single function object whose mode picks one of three jobs: placing a layer, drawing a
 * rectangle after the content, or building two gradient brushes and creating a node from them. The
 * general constructor stores any mode, while the second one fixes mode 2. The fields stateL and
 * stateR are untyped and are cast inside invoke, so a caller must pass the types that the chosen
 * mode expects. left and right are packed offsets in mode 0 and go straight to drawRect in mode 1.
 * In mode 2 they are colour values.
 */
package animation2

import app.common.SharedHelpers
import app.content.MultiActionLambda
import app.painter.ModifierScope
import drawscope.DrawHelper
import drawscope.DrawOptions
import geometry.TextUnitValue
import graphics.canvas.Brush
import graphics.Color
import layout.Placeable
import layout.PlacementScope
import node.ContentDrawScope
import runtime.ComposeState
import runtime.FloatState

/**
 * Function whose behaviour is selected by [mode]: 0 places a layer at the sum of two packed
 * offsets, 1 draws a brush rectangle behind the content, any other mode builds two gradient
 * brushes from animated states.
 */
class TransitionLambda : Function1<Any?, Any?> {
    @JvmField
    val mode: Int

    /**
     * Holds a Placeable in mode 0, a Brush in mode 1 and a ComposeState in mode 2.
     */
    @JvmField
    val stateL: Any?

    @JvmField
    val left: Long

    @JvmField
    val right: Long

    /**
     * Holds the layer block in mode 0, DrawOptions in mode 1 and a state with a numeric value in
     * mode 2.
     */
    @JvmField
    val stateR: Any?

    constructor(mode: Int, left: Long, right: Long, stateL: Any?, stateR: Any?) {
        this.mode = mode
        this.stateL = stateL
        this.left = left
        this.right = right
        this.stateR = stateR
    }

    /** Gradient brush constructor. */
    constructor(left: Long, stateL: ComposeState<*>, right: Long, stateR: FloatState) {
        this.mode = 2
        this.left = left
        this.stateL = stateL
        this.right = right
        this.stateR = stateR
    }

    override fun invoke(input: Any?): Any? {
        when (this.mode) {
            0 -> {
                // Example: left (3, 5) plus right (2, 1) places the layer at (5, 6), with zero
                // z-index.
                val placementScope = input as PlacementScope
                val placeable = this.stateL as Placeable
                @Suppress("UNCHECKED_CAST")
                val layerBlock = this.stateR as (Any?) -> Unit
                // Packed offsets keep x in the high 32 bits and y in the low 32 bits
                placementScope.placeWithLayer(
                    placeable,
                    (this.left shr 32).toInt() + (this.right shr 32).toInt(),
                    (this.left and 0xffffffffL).toInt() + (this.right and 0xffffffffL).toInt(),
                    0f,
                    layerBlock
                )
                return Unit
            }
            1 -> {
                val cd = input as ContentDrawScope
                // drawContent runs before drawRect, so the rectangle is painted after the content.
                cd.drawContent()
                DrawHelper.drawRect(
                    cd,
                    this.stateL as Brush,
                    this.left,
                    this.right,
                    0f,
                    this.stateR as DrawOptions,
                    104
                )
                return Unit
            }
            else -> {
                val scope = input as ModifierScope
                val startColors = listOf(Color(this.left), Color(Color.DarkGray))
                val startState = this.stateL as ComposeState<*>
                // The state value must be a Number. It sets the end of the first gradient, which
                // runs from 0 to this value.
                val hd = (startState.value as Number).toFloat()
                val startBrush = SharedHelpers.createGradientWithDefaults(startColors, 0f, hd, 0x0a)
                val endColors = listOf(Color(this.right), Color(Color.DarkGray))
                val sd = TextUnitValue.heightOf(scope.scope.size())
                val sf = TextUnitValue.heightOf(scope.scope.size())
                val endState = this.stateR as ComposeState<*>
                // The second gradient ends at the scope height minus the end state value; a height
                // of 100 and a value of 30 give 70.
                val sp = sf - (endState.value as Number).toFloat()
                val endBrush = SharedHelpers.createGradientWithDefaults(endColors, sd, sp, 0x08)
                // Both brushes and both states go into the created node.
                return scope.createNode(MultiActionLambda(startBrush, startState, endBrush, endState, 9))
            }
        }
    }
}
