/*
 * Builds GetAllowReminderPopupConfig from real preference-backed storages and checks that its
 * config flow follows what is stored. Exact alarms are allowed first, so the last element of the
 * triple stays true throughout.
 */
package fasting2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.flags.Mode
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.sync2.AlarmPermissionChecker
import app.sync3.DashboardTutorialProperty
import app.sync3.TutorialStateHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetAllowReminderPopupConfigTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun configFollowsTheStoredFlags() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val prefs = CaloriesPreferences(context)
        // Each storage wraps the same CaloriesPreferences, so the writes below reach the config.
        val config = ReminderPopupConfigProvider(
            GetAllowReminderPopupConfig(
                AlarmPermissionChecker(context),
                NotificationPermissionAllowedStorage(prefs),
                ReminderPopupShownStorage(prefs),
                TutorialStateHolder(DebugSettings(context), Mode.BASELINE, DashboardTutorialProperty(prefs)),
            )
        ).getAllowReminderPopupConfig

        runBlocking {
            // Nothing stored: no tutorial, permission unknown (false), popup not shown; exact
            // alarms allowed.
            assertEquals(Pair(false, Triple(false, false, true)), config.getConfig().first())

            // Both flags are written before the next first(): the triple's first two elements turn
            // from false to true, and the tutorial flag stays false.
            prefs.notificationPermissionAllowed.set(true)
            ReminderPopupShownStorage(prefs).write(true)
            assertEquals(Pair(false, Triple(true, true, true)), config.getConfig().first())
        }
    }
}
