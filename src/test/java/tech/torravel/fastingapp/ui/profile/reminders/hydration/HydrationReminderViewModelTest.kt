package tech.torravel.fastingapp.ui.profile.reminders.hydration

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import app.profile.reminders.ParseAndSaveHydrationTime
import app.profile.reminders.SaveReminderEndTime
import app.profile.reminders.SaveReminderStartTime
import app.reminders.ReminderTimesSyncer
import app.reminders2.NotificationData
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HydrationReminderViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun savedHydrationWindowIsWhatTheHydrationReminderReads() {
        val prefs = CaloriesPreferences(context)
        val viewModel = HydrationReminderViewModel(prefs)

        runBlocking {
            SaveReminderStartTime(viewModel, LocalTime.of(7, 30))()
            SaveReminderEndTime(viewModel, LocalTime.of(21, 0))()
            ParseAndSaveHydrationTime("1.5", viewModel)()

            // The hydration reminder's settings (start, end, interval in seconds) hold the window.
            assertEquals(
                NotificationData(ReminderType.HYDRATION, true, 27000L, 75600L, null, 5400L),
                ReminderTimesSyncer(prefs).read()
            )
        }

        // The screen's flows are collected on the main looper: let them catch up with the store.
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.nightTime.value != LocalTime.of(1, 30) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LocalTime.of(7, 30), viewModel.morningTime.value)
        assertEquals(LocalTime.of(21, 0), viewModel.eveningTime.value)
        assertEquals("1.5", viewModel.formatNightTime())
    }
}
