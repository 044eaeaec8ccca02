package app.ui7

import button.LabeledButton
import kotlin.jvm.internal.Lambda

class ProgressButtonContent(
    val text: String,
    val buttonModifier: androidx.compose.ui.Modifier,
    val enabled: Boolean,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val onClick: Function0<Unit>,
    val colors: androidx.compose.foundation.interaction.MutableInteractionSource,
    val elevation: Float,
    val flags: Int,
) : Lambda<Unit>(3), Function3<e0.w_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        `$this$ProgressButton`: e0.w_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): Unit {
        // Skips when changed shows no input changed and the composer allows skipping.
        if ((changed and 81) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags are regrouped bit by bit; e.g. flags = 16 sets bit 16 via (16 shl 12) and
            // 458752 = 65536.
            LabeledButton(text, buttonModifier, enabled, false, textStyle, onClick, null, colors, 0L, 0L, null, elevation, composer,
                ((flags shl 12) and 458752) or (flags and 14) or ((flags shr 9) and 112) or ((flags shr 12) and 896) or ((flags shr 15) and 57344)
                    or (flags and 29360128),
                ((flags shr 21) and 112), 1864)
        }
        return Unit
    }
}
