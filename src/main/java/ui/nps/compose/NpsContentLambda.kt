/*
 * Composable content lambda whose variant is fixed by kind: kind 0 draws a text input showing
 * viewState.toImprove.text with a placeholder string, and any other kind draws a primary submit
 * button anchored at the bottom centre of a box and enabled by viewState.isSubmitEnabled. Both
 * variants first test Compose's changed mask and skip when nothing changed, and both keep a
 * callback built from onSubmit in the composer's remembered slot so recomposition reuses one
 * instance until onSubmit itself changes.
 */
package ui.nps.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import callbacks.RememberedLambdas
import design.AppTheme
import fasteasy.dailyburn.fastingtracker.R
import input.TextChangeCallback
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.nps.CourseNpsBottomSheetState
import res.ResourceStrings
import util.ViewBindings
import widgets.AppUtils

/**
 * kind 0 → input field inside the question block
 * other kinds → submit button over the background overlay
 */
internal class NpsContentLambda(
    private val viewState: CourseNpsBottomSheetState,
    private val onSubmit: (String) -> Unit,
    flags: Int,
    private val kind: Int,
) : Lambda<Unit>(3), Function3<Any?, Composer, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Composer, p3: Any?) {
        // kind is set at construction, so one instance always renders the same variant.
        when (kind) {
            0 -> {
                // The scope and the changed mask are cast from Any?; a scope of another type fails
                // with ClassCastException.
                p1 as ColumnScope
                val changed = (p3 as Number).toInt()
                // Skips only when the masked bits equal 16 and the composer allows skipping; for
                // example changed 16 gives 16 and 0x51 = 16, so it skips, while 17 gives 17 and
                // redraws.
                if ((changed and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // The text is read from viewState on each pass that is not skipped, so the
                    // field always shows the current state.
                    val value = viewState.toImprove.text
                    val stringResource = ResourceStrings.string(R.string.course_nps_input_placeholder, p2)
                    // remembered per onSubmit instance
                    p2.startReplaceableGroup(1157296644)
                    // A new TextChangeCallback is built only when onSubmit changed or the slot is
                    // still Composer.Empty; otherwise the stored one is reused, keeping the
                    // callback stable across recompositions.
                    val onSubmitChanged = p2.changed(onSubmit)
                    var remember = p2.rememberedValue()
                    if (onSubmitChanged || remember == Composer.Empty) {
                        remember = TextChangeCallback(21, onSubmit)
                        p2.updateRememberedValue(remember)
                    }
                    p2.endReplaceableGroup()
                    // The shown value comes from viewState and edits are handed to the remembered
                    // callback, with the theme's field background colour and field shape applied
                    // to the modifier.
                    AppUtils.inputField(value, stringResource, remember as Function1<*, *>,
                            ViewBindings.applyFieldStyle(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(Modifier,
                            1.0f), AppTheme.colors(p2).fieldBackground, AppTheme.shapes(p2).fieldShape), 0.0f, null, p2, 7), p2, 0, 0)
                }
            }
            else -> {
                val w_ = p1 as BoxScope
                val changed = (p3 as Number).toInt()
                // When the low bits (and 0xe) are 0 the scope's state is unknown, so the composer
                // is asked and 4 (changed) or 2 (same) is added; for example changed 16 becomes
                // 18, and 18 and 0x5b = 18 allows skipping.
                if (((if ((changed and 0xe) == 0) changed or (if (p2.changed(w_)) 4 else 2) else changed) and 0x5b) == 18
                        && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val stringResource = ResourceStrings.string(R.string.nps_dialog_submit, p2)
                    // Read on each pass so the button's enabled state tracks viewState.
                    val isEnabled = viewState.isSubmitEnabled
                    // Anchors the button to the bottom centre of the enclosing BoxScope before two
                    // further layout helpers, using 16f and 24f, are applied.
                    val modifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.a_2.u(with(w_) { Modifier.align(
                            Alignment.BottomCenter) }, 16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7)
                    // remembered per onSubmit instance
                    p2.startReplaceableGroup(1157296644)
                    val onSubmitChanged = p2.changed(onSubmit)
                    val remembered = p2.rememberedValue()
                    // Same remember rule as the input variant: a new zero-argument lambda from
                    // RememberedLambdas is made only when onSubmit changed or nothing is stored
                    // yet.
                    val remember = if (onSubmitChanged || remembered == Composer.Empty) RememberedLambdas.create(12, onSubmit, p2) else remembered
                    p2.endReplaceableGroup()
                    // The remembered lambda is passed as the button's zero-argument callback; the
                    // label comes from nps_dialog_submit.
                    ViewBindings.primaryButton(stringResource, modifier, isEnabled, false, null, (remember as Function0<*>), null, null, 0L, 0L, null, 0.0f, p2, 0, 0, 4056)
                }
            }
        }
    }
}
