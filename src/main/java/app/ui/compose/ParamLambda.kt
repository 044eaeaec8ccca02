/*
 * Bundles several one-argument lambdas that share one captured Float, chosen by mode. Modes 6, 7
 * and 8 build values from the Float, and 9 and 11 apply semantics to the receiver. Mode 10 scales
 * a ZoomState. Every other mode gives 360 × (value / 2) / (π × the measure n1.f_2.d takes from the
 * input); with value 10 and measure 10 that is about 57.3.
 */
package app.ui.compose

import app.zoom.ZoomState

class ParamLambda(
    // selects which of the merged lambdas runs
    private val mode: Int,
    private val value: Float,
) : kn.r_2(1), Function1<Any?, Any?> {

    /**
     * Mode 9 passes a string made by ai.l1_2.i1 from the value and 1. Any other mode, including
     * 11, passes whether the value equals exactly 1.0.
     */
    fun applySemantics(receiver: j2.w_2) {
        when (mode) {
            9 -> j2.t_2.d(receiver, ai.l1_2.i1(value, 1).toString())
            else -> j2.t_2.f(receiver, value == 1.0f)
        }
    }

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                d4.g_2.D(input)
                throw NullPointerException()
            }
            6 -> z2.j_2(ok.q_2.v(mn.c_2.b(value), 0))
            7 -> {
                val dimension = i3.c_2(i3.c_2.k)
                dimension.c = value
                dimension.f = true
                dimension.b = 0
                dimension
            }
            8 -> {
                val scope = input as f0.a0_2
                f0.a0_2.b(scope, null, null, sw.b_2.a, 3)
                f0.a0_2.b(scope, null, null, sw.b_2.b, 3)
                f0.a0_2.b(scope, null, null, sw.b_2.c, 3)
                f0.a0_2.b(scope, null, null, sw.b_2.d, 3)
                f0.a0_2.b(scope, null, null, sw.b_2.e, 3)
                f0.a0_2.b(scope, null, null, sw.b_2.f, 3)
                f0.a0_2.b(scope, null, null, sw.b_2.g, 3)
                f0.a0_2.b(scope, null, null, sw.b_2.h, 3)
                f0.a0_2.b(scope, null, null, sw.b_2.i, 3)
                // After the nine fixed entries, one last entry is built from the captured value
                // and added the same way.
                val lastItem = sw.h_2(0, value)
                f0.a0_2.b(scope, null, null, e1.c_2(lastItem, true, 1747912379), 3)
                Unit
            }
            9 -> {
                applySemantics(input as j2.w_2)
                Unit
            }
            10 -> {
                val zoom = input as ZoomState
                // The current scale is multiplied, so a value of 2.0 on a scale of 1.5 gives 3.0;
                // copy keeps the other fields.
                zoom.copy(scale = zoom.scale * value)
            }
            11 -> {
                applySemantics(input as j2.w_2)
                Unit
            }
            // converts a length along the circle of the given size into degrees
            else -> (360 * (value / 2 / (n1.f_2.d((input as n1.f_2).a) * 3.141592653589793))).toFloat()
        }
    }
}
