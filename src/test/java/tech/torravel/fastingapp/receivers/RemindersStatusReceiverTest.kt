package tech.torravel.fastingapp.receivers

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App

// The exact-alarm permission changed: the manifest's RemindersStatusReceiver (injected from the App's component) has
// the app's NotificationScheduler re-arm its repeating reminders, unless the reminders come from the server (Pelveno).
@RunWith(RobolectricTestRunner::class)
class RemindersStatusReceiverTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun permissionChanged() {
        app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
        val deadline = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun armedTypes() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("notification_type") }

    @Test
    fun permissionChangeRearmsTheLocalRemindersUnlessTheServerSendsThem() {
        runBlocking { app.prefManager.pelvenoRemindersEnabled.set(true) }
        permissionChanged()
        assertEquals(emptyList<String>(), armedTypes())

        runBlocking { app.prefManager.pelvenoRemindersEnabled.set(false) }
        permissionChanged()
        // The weight reminder's daily time (07:30-07:55) is always ahead, today or tomorrow.
        assertTrue(armedTypes().toString(), "weight_in_reminder" in armedTypes())
    }
}
