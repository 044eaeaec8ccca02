/*
 * Routes a two-argument callback of the meal fragment, and callbackType, fixed at construction,
 * picks the branch on each call. The drawing branch reads the view model state and hands it to the
 * meal screen beside the effects. The result branches turn a bundle into either a view model event
 * or an onMealResult call. The last branch ties the bound service's event flow to the view
 * lifecycle.
 */
package app.meal2

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.compose.collectState
import app.effects.MealEffects
import app.ui.events.MealState
import app.ui.events.OnEditTimeSelected
import app.meal.screen.MealScreen
import app.ui.callbacks.FragmentCallback
import app.viewmodel.callbacks.ViewModelCallback
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.meal.MealFragment

/**
 * Callbacks of [MealFragment], selected by [callbackType]:
 * 0 draws the screen content, 1 to 3 handle fragment results,
 * any other value subscribes to the events of the bound fasting service.
 */
class MealFragmentCallback(
    private val fragment: MealFragment,
    private val callbackType: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (callbackType) {
            0 -> {
                val composer = first as Composer
                // Content is skipped only when the composer can skip and the flags masked with 0xb
                // equal 2. For example, flags 6 give 0110 and 1011 = 0010, so a skipping composer
                // jumps to the group end without collecting state.
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = collectState(fragment.viewModel.state, composer)
                    MealEffects(fragment.viewModel, FragmentCallback(28, fragment), composer, 72)
                    MealScreen(state.value as MealState, ViewModelCallback(6, fragment.viewModel), composer, 8)
                }
            }
            1, 2, 3 -> onFragmentResult(first as String, second as Bundle)
            else -> {
                // The reference may be absent or hold nothing. With no bound service or no events,
                // nothing is launched, and this call does not retry.
                val boundService = fragment.serviceConnector.serviceReference?.get() as QuasaBex?
                val events = boundService?.events
                if (events != null) {
                    val lifecycleOwner = fragment.viewLifecycleOwner
                    // Collection runs only while the view lifecycle is at least STARTED and
                    // restarts on return. The view's lifecycle scope ends it when the view is
                    // destroyed.
                    val flow = events.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    lifecycleOwner.lifecycleScope.launch(
                        EmptyCoroutineContext,
                        block = ServiceEventsCoroutine(flow, false, null, fragment)
                    )
                }
            }
        }
    }

    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (callbackType) {
            1 -> {
                val viewModel = fragment.viewModel
                val serializable = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("arg_selected_date_time", LocalDateTime::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("arg_selected_date_time") as LocalDateTime?
                }
                if (serializable == null) {
                    // A missing or null date-time throws NullPointerException before any event
                    // reaches the view model.
                    throw NullPointerException(LocalDateTime::class.java.name + " is null")
                }
                viewModel.sendEvent(OnEditTimeSelected(serializable))
            }
            // Types 2 and 3 differ only in the flag passed. Type 3 is the only other value invoke
            // routes here, so it takes the else branch.
            2 -> fragment.onMealResult(bundle, true)
            else -> fragment.onMealResult(bundle, false)
        }
    }
}
