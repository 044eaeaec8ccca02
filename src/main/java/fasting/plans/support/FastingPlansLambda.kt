/*
 * Acts as a callback for the plans fragment in two forms. Kind 0 is a composable body: it collects
 * the view model's state flow as state, observes the view model's effects, and draws the top bar
 * with a callback bound to the view model. Any other kind handles a result bundle by reading the
 * custom fasting duration and sending it as an event.
 */
package fasting.plans.support

import android.os.Bundle
import androidx.compose.runtime.Composer
import app.bindings.ReferenceCallbackAdapter
import app.fasting.plans.OnCustomFastingDurationSelected
import app.ui.components.ScreenTopBar
import app.ui.effects.EffectFunction
import composeutils.ComposableLambdaFactory
import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansFragment
import viewmodels.HiltViewModelUtils

class FastingPlansLambda(
    private val fragment: FastingPlansFragment,
    private val kind: Int,
) : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        when (kind) {
            0 -> {
                // p2 is the change-flag Int passed along with the composer; the check below masks
                // it before comparing it with 2.
                val composer = p1 as Composer
                // Content is skipped when nothing changed and the composer allows skipping.
                if (((p2 as Int) and 0x0B) != 2 || !composer.skipping) {
                    val state = ComposableLambdaFactory.collectAsState(
                        fragment.viewModel.value.stateFlow,
                        composer,
                    )
                    HiltViewModelUtils.observeEffects(
                        fragment.viewModel.value,
                        EffectFunction(19, fragment),
                        composer,
                        72
                    )
                    ScreenTopBar(
                        state.value,
                        ReferenceCallbackAdapter(24, fragment.viewModel.value),
                        composer,
                        0
                    )
                } else {
                    // Calling skipToGroupEnd keeps the composer's group structure intact when the
                    // body is not run.
                    composer.skipToGroupEnd()
                }
                // Both kinds return Unit, so the nullable result is never null in practice.
                return Unit
            }

            else -> {
                val bundle = p2 as Bundle
                val value = fragment.viewModel.value
                // If the arg_fasting_time key is missing, getInt returns 0, and 0 is sent as the
                // duration.
                val event = OnCustomFastingDurationSelected(bundle.getInt("arg_fasting_time"))
                value.sendEvent(event)
                return Unit
            }
        }
    }
}
