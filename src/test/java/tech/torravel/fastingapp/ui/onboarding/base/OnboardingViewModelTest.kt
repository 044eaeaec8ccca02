package tech.torravel.fastingapp.ui.onboarding.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.flow2.FlowStep
import app.meal3.OnboardingFlow
import app.meal3.ScreenData
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.launchSafe

// The manifest's App is still out of the build (build/left-out.txt): a plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {

    private class Step(override val id: String, override val withToolbar: Boolean) : FlowStep {
        override val navId = 0
        override val actionId = 0
        override val withProgress = true
        override val analyticsId = id
    }

    @Test
    fun leavingTheLastShownScreenSendsTheFinishEvent() {
        val first = ScreenData(Step("first", withToolbar = false), 1, false)
        val last = ScreenData(Step("last", withToolbar = true), 1, false)
        val viewModel = OnboardingViewModel(
            SavedStateHandle(mapOf("extra_flow" to OnboardingFlow("flow", arrayListOf(first, last)))),
        )
        var finished = false
        viewModel.launchSafe { viewModel.finishEvent.first(); finished = true }
        viewModel.launchSafe { viewModel.onScreenShown(last) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(last, viewModel.currentScreen)
        assertTrue(viewModel.toolbarFlow.value)
        assertFalse(finished)

        viewModel.openNextScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(finished)
    }
}
