package tech.torravel.fastingapp.ui.profile.reminders.daily_insights

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.prefs.ext.setValue
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity

// The manifest's App builds the components; a Hilt activity of the app hosts the screen, its Hilt
// base (dailyinsights.BaseInsightsReminderFragment) is injected through the fragment component and
// ViewModelC gives it DailyInsightsReminderViewModel.
@RunWith(RobolectricTestRunner::class)
class DailyInsightsReminderFragmentTest {

    @Test
    fun showsTheStoredReminderTime() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        runBlocking { app.prefManager.dailyInsightsNotificationTime.setValue(LocalTime.of(18, 45).toSecondOfDay().toLong()) }
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val fragment = DailyInsightsReminderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The time is collected from the store on the main looper.
        val expected = LocalTime.of(18, 45).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        val deadline = System.currentTimeMillis() + 5000
        while (fragment.binding.itemTime.valueText != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, fragment.binding.itemTime.valueText)
    }
}
