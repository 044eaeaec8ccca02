package app.state4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState

/**
 * Hands every effect of the view model to handleEffect while this is in the composition.
 */
@Composable
fun <F : Effect> ViewModelHelper<*, *, F>.CollectEffects(handleEffect: suspend (F) -> Unit) {
    val collectorState = rememberUpdatedState(handleEffect)
    LaunchedEffect(this) {
        // The handler is read for each effect, so later collectorState updates reach this collection.
        events.collect { effect ->
            val handler = collectorState.value
            handler(effect)
        }
    }
}
