/*
 * Checks RecipesConfigurationsViewModel end to end on an unconfined dispatcher: two events sent in
 * order come back on its events flow as two navigation effects in that order, and its state stays
 * equal to the initial one.
 */
package tech.torravel.fastingapp.ui.recipes.settings

import android.app.Application
import android.os.Looper
import app.state4.ViewModelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The MVI path of a real screen: sendEvent -> handleEvent in a ReducerBase -> sendEffect -> events.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipesConfigurationsViewModelTest {

    @Test
    fun eachEventSendsItsNavigationEffect() {
        // Dispatchers.Unconfined runs the view model's coroutines at once on the calling thread,
        // so effects arrive without a test dispatcher.
        val viewModel = RecipesConfigurationsViewModel(ViewModelConfig(Dispatchers.Unconfined, null))
        val initial = viewModel.state.value
        val effects = mutableListOf<RecipesConfigurationsEffect>()
        // Unconfined starts the collection right away, so it is subscribed before the first
        // sendEvent.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.events.collect { effects += it }
        }

        viewModel.sendEvent(RecipesConfigurationsEvent.DietClicked)
        viewModel.sendEvent(RecipesConfigurationsEvent.Back)
        // Runs anything posted to the Robolectric main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                RecipesConfigurationsEffect.NavigateToDietConfigurations,
                RecipesConfigurationsEffect.NavigateBack,
            ),
            effects,
        )
        // No branch of this screen changes its state.
        assertEquals(initial, viewModel.state.value)
        // Ends the collection so it does not outlive the test.
        collector.cancel()
    }
}
