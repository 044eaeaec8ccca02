/*
 * Saves 20:45 through ReminderTimeSaveCoroutine and checks two things: the preference holds it as
 * seconds of the day, and reminderTime comes to show it. The store is checked right after the
 * save, and the flow is checked only after the main looper has been pumped.
 */
package tech.torravel.fastingapp.ui.profile.reminders.daily_insights

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs2.CaloriesPreferences
import app.reminder.insights.ReminderTimeSaveCoroutine
import java.time.LocalTime
import kotlinx.coroutines.launch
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
class DailyInsightsReminderViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pickedDailyInsightsTimeIsStoredAndShown() {
        val prefs = CaloriesPreferences(context)
        val viewModel = DailyInsightsReminderViewModel(prefs)
        // Gives reminderTime a subscriber in the view model's own scope while the test waits on
        // its value.
        viewModel.scope().launch { viewModel.reminderTime.collect {} }

        runBlocking {
            // 20:45 is stored as 20 × 3600 + 45 × 60 = 74700 seconds.
            ReminderTimeSaveCoroutine(viewModel, LocalTime.of(20, 45)).invoke(this)
            // The daily insights reminder reads seconds of day from this preference.
            assertEquals(74700L, prefs.dailyInsightsNotificationTime.value.get())
        }

        val deadline = System.currentTimeMillis() + 60_000
        // The loop stops once the flow shows the saved time, or after 60 s.
        while (viewModel.reminderTime.value != LocalTime.of(20, 45) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LocalTime.of(20, 45), viewModel.reminderTime.value)
    }
}
