package tech.torravel.fastingapp.ui.profile.reminders.hydration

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

// The manifest's App builds the components: a Hilt activity of the app (MainActivity, which hosts the
// screen in the app, waits for MainViewModel's provider) hosts it, its Hilt base is injected through the
// fragment component and ViewModelC gives it HydrationReminderViewModel.
@RunWith(RobolectricTestRunner::class)
class HydrationRemindersFragmentTest {

    @Test
    fun showsTheStoredReminderWindow() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        runBlocking {
            app.prefManager.startTrackHydrationNotificationTime.setValue(LocalTime.of(7, 30).toSecondOfDay().toLong())
            app.prefManager.endTrackHydrationNotificationTime.setValue(LocalTime.of(21, 0).toSecondOfDay().toLong())
        }
        // AuthActivity shows no content of its own: the screen goes in its content view.
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val fragment = HydrationRemindersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The times are collected from the store on the main looper.
        val format = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        val deadline = System.currentTimeMillis() + 5000
        while (fragment.binding.itemEnd.valueText != LocalTime.of(21, 0).format(format) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LocalTime.of(7, 30).format(format), fragment.binding.itemStart.valueText)
        assertEquals(LocalTime.of(21, 0).format(format), fragment.binding.itemEnd.valueText)
    }
}
