/*
 * Two-argument lambda with a role fixed by kind: kind 0 records a selected score in viewState, and
 * any other kind is composable content. The same MutableState<Any?> type serves both, so one
 * instance's viewState must hold an NpsState and the other's a Boolean.
 */
package ui.nps.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.bodystatus2.ContentLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdaFactory
import app.nps.NpsState
import util.ViewBindings

/**
 * kind 0 → stores the selected score in [viewState]
 * other kinds → content shown while [viewState] holds true
 */
internal class NpsSheetLambda(
    private val viewState: MutableState<Any?>,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // p1 is only cast-checked; the new state is derived from viewState's current value, so
            // choosing position 3 stores NpsState.withScored(current, 3).
            0 -> { p1 as NpsState; val scorePos = (p2 as Number).toInt(); viewState.value = NpsState.withScored(viewState.value as NpsState, scorePos) }
            else -> {
                val composer = p1 as Composer
                // Skips when the changed mask and 0xb equals 2 and the composer allows skipping;
                // for example 2 skips, while 3 redraws.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // viewState must hold a Boolean here, or the cast throws ClassCastException;
                    // that Boolean controls the animated visibility.
                    val it = viewState.value as Boolean
                    ViewBindings.animatedVisibility(3072, 6, composer, null, null, ComposableLambdaFactory.create(composer, 656365591, ContentLambda(viewState, 1)), it)
                }
            }
        }
    }
}
