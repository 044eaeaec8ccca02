/*
 * Composable lambda body that passes color and selected bits of flags to u0.w1_2.a.
 */
package app.ui7

import kotlin.jvm.internal.Lambda

class ProgressIconContent(val color: Long, val flags: Int) : Lambda<Unit>(3), Function3<e0.w_2, w0.n_2, Int, Unit> {
    override fun invoke(`$this$ProgressButton`: e0.w_2, composer: w0.n_2, changed: Int): Unit {
        // The expression (flags shr 12) and 112 moves flags bits 16–18 into bits 4–6.
        if ((changed and 81) == 16 && (composer as w0.r_2).B())
            composer.P()
        else
            u0.w1_2.a(0.0f, 0,
                ((flags shr 12) and 112), 29, color, 0L, composer, null)
        return Unit
    }
}
