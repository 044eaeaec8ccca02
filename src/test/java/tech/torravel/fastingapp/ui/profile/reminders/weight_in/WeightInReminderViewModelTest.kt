/*
 * Saves 7:30 and Friday through TimeSaveLambda and DayOfWeekSaveLambda and checks that both reach
 * the preferences the weight reminder reads. It then checks that weightInFlow, kept subscribed by
 * a collector in the view model's scope, comes to show the time. The store is checked right after
 * the saves, and the flow is checked only after the main looper has been pumped.
 */
package tech.torravel.fastingapp.ui.profile.reminders.weight_in

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs2.CaloriesPreferences
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weightin.DayOfWeekSaveLambda
import weightin.TimeSaveLambda

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightInReminderViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pickedWeightInTimeAndDayAreStoredForTheWeightReminder() {
        val prefs = CaloriesPreferences(context)
        val viewModel = WeightInReminderViewModel(prefs)
        // Keeps weightInFlow subscribed while the test waits on its value.
        viewModel.scope().launch { viewModel.weightInFlow.collect {} }

        runBlocking {
            // 7:30 is stored as 7 × 3600 + 30 × 60 = 27000 seconds of the day.
            TimeSaveLambda(viewModel, LocalTime.of(7, 30)).invoke(this)
            // The weekday goes to its own preference, weightInDay.
            DayOfWeekSaveLambda(viewModel, DayOfWeek.FRIDAY).invoke(this)
            // The weight reminder reads seconds of day and the weekday from these preferences.
            assertEquals(27000L, prefs.trackWeightNotificationTime.get())
            assertEquals(DayOfWeek.FRIDAY, prefs.weightInDay.get())
        }

        val deadline = System.currentTimeMillis() + 60_000
        // The flow is null until the stored time reaches it, so the loop waits for a non-null
        // value or 60 s.
        while (viewModel.weightInFlow.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LocalTime.of(7, 30), viewModel.weightInFlow.value)
    }
}
