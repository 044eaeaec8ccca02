package tech.torravel.fastingapp.ui.base.app_update

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics8.AnalyticsManager
import app.core2.NetworkChecker
import app.fasting.state.FastingStateBase
import app.fasting.state.HandleAppUpdateType
import app.meal3.AppUpdateType
import app.state4.EventLogger
import app.tracking.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import updates.AppUpdateStatus

// In-app update prompt: an update type tracked on the app update manager reaches the activity
// as a HandleAppUpdateType effect, and the prompt is saved as shown.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun trackedUpdateTypeIsSentAsEffect() {
        val manager = EventTracker()
        val viewModel = AppUpdateViewModel(
            manager,
            NetworkChecker(context),
            AnalyticsTracker(AnalyticsManager(context)),
            EventLogger(),
        )
        val effects = mutableListOf<FastingStateBase>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.events.collect { effects += it }
        }

        manager.track(AppUpdateType.REQUIRED)
        // The manager's queue is collected on the default dispatcher; effects go out on the main looper.
        val deadline = System.currentTimeMillis() + 60_000
        while (HandleAppUpdateType(AppUpdateType.REQUIRED) !in effects && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(HandleAppUpdateType(AppUpdateType.REQUIRED), effects.last())
        assertEquals(AppUpdateStatus.SHOWN, manager.statusStorage.status)
        collector.cancel()
    }
}
