/*
 * Builds OnboardingViewModel directly from a SavedStateHandle holding an OnboardingFlow under
 * "extra_flow", then drives it with currentScreen, onScreenShown, onScreenSkipped and
 * openNextScreen. After each step it idles the main looper, so work those calls posted there has
 * run before the assertions. One test checks that a skipped screen drops out of progressScreens
 * and that the next index is emitted. The other checks that leaving the last shown screen fires
 * finishEvent.
 */
package tech.torravel.fastingapp.ui.onboarding.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.flow2.OnboardingQuestion
import app.meal3.OnboardingFlow
import app.meal3.ScreenData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.launchSafe

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {

    @Test
    fun skippedScreenLeavesProgressAndNextScreen() {
        val screens = arrayListOf(
            ScreenData(OnboardingQuestion.GENDER, 1, false),
            ScreenData(OnboardingQuestion.PREGNANT, 1, true),
            ScreenData(OnboardingQuestion.MEDICATIONS, 1, false),
        )
        val viewModel = OnboardingViewModel(SavedStateHandle(mapOf("extra_flow" to OnboardingFlow("flow", screens))))
        val opened = mutableListOf<Int>()
        // The Unconfined collector starts collecting right away on this thread, so it is
        // subscribed before openNextScreen emits; it is cancelled at the end of the test.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.screenEventsFlow.collect { opened += it }
        }

        viewModel.currentScreen = screens[0]
        viewModel.onScreenSkipped(OnboardingQuestion.PREGNANT.id)
        viewModel.openNextScreen()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(screens[0], screens[2]), viewModel.progressScreens())
        // Starting from screens[0], with screens[1] skipped, the next screen is at index 2, so
        // exactly one event carrying 2 is expected.
        assertEquals(listOf(2), opened)
        collector.cancel()
    }

    @Test
    fun leavingTheLastShownScreenSendsTheFinishEvent() {
        val first = ScreenData(OnboardingQuestion.GENDER, 1, false)
        val last = ScreenData(OnboardingQuestion.MEDICATIONS, 1, false)
        val viewModel = OnboardingViewModel(SavedStateHandle(mapOf("extra_flow" to OnboardingFlow("flow", arrayListOf(first, last)))))
        var finished = false
        // Launched first so that the wait on finishEvent is in place before the screen change and
        // openNextScreen.
        viewModel.launchSafe { viewModel.finishEvent.first(); finished = true }
        viewModel.launchSafe { viewModel.onScreenShown(last) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(last, viewModel.currentScreen)
        assertEquals(OnboardingQuestion.MEDICATIONS.withToolbar, viewModel.toolbarFlow.value)
        // Showing the last screen alone does not finish the flow; only openNextScreen from it
        // does, as the final assertion shows.
        assertFalse(finished)

        viewModel.openNextScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(finished)
    }
}
