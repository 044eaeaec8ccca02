package app.reminders

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import app.reminders2.NotificationData
import app.ui4.toReminderMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HydrationReminderSyncTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storedHydrationReminderReachesTheRemindersConfigMap() = runBlocking {
        val hydration = ReminderTimesSyncer(CaloriesPreferences(context))

        hydration.write(NotificationData(ReminderType.HYDRATION, false, 9 * 3600L, 21 * 3600L, null, 5400L))
        // A null time keeps the stored start, end and interval; the flag is always written.
        hydration.write(NotificationData(ReminderType.HYDRATION, true))

        assertEquals(NotificationData(ReminderType.HYDRATION, true, 9 * 3600L, 21 * 3600L, null, 5400L), hydration.read())
        assertEquals(
            mapOf(
                "hydration_reminder_on" to true,
                "hydration_reminder_start_time" to "09:00",
                "hydration_reminder_end_time" to "21:00",
                "hydration_reminder_interval" to 90L,
            ),
            hydration.createCombinedFlow().first().toReminderMap()
        )
    }
}
