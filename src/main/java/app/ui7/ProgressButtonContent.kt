/*
 * Composable lambda body for a ProgressButton receiver that renders a LabeledButton from the
 * captured text, style, colors, elevation and click handler.
 */
package app.ui7

import button.LabeledButton
import kotlin.jvm.internal.Lambda

class ProgressButtonContent(
    val text: String,
    val buttonModifier: i1.p_2,
    val enabled: Boolean,
    val textStyle: l2.j0_2,
    val onClick: Function0<Unit>,
    val colors: d0.n_2,
    val elevation: Float,
    val flags: Int,
) : Lambda<Unit>(3), Function3<e0.w_2, w0.n_2, Int, Unit> {
    override fun invoke(
        `$this$ProgressButton`: e0.w_2,
        composer: w0.n_2,
        changed: Int,
    ): Unit {
        // When the masked changed value equals 16 and B() is true, only P() runs.
        if ((changed and 81) == 16 && (composer as w0.r_2).B()) {
            composer.P()
        } else {
            // Flag bits are repacked: bits 1–3 stay in place and bits 4–6 shift to 16–18, so flags
            // 16 gives 65536.
            LabeledButton(text, buttonModifier, enabled, false, textStyle, onClick, null, colors, 0L, 0L, null, elevation, composer,
                ((flags shl 12) and 458752) or (flags and 14) or ((flags shr 9) and 112) or ((flags shr 12) and 896) or ((flags shr 15) and 57344)
                    or (flags and 29360128),
                ((flags shr 21) and 112), 1864)
        }
        return Unit
    }
}
