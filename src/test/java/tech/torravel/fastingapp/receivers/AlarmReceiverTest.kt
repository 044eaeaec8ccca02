package tech.torravel.fastingapp.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.notification.NotificationScheduler
import app.prefs.ext.setValue
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App

// A reminder's alarm goes off: the PendingIntent the app's NotificationScheduler armed (the weigh-in reminder, as the
// reminder settings arm it) reaches the manifest's AlarmReceiver (injected from the App's component), whose
// ResolveStrategyJob shows the reminder to the signed-in user.
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun theArmedWeighInAlarmShowsItsReminder() {
        val scheduler = (app.componentHolder.generatedComponent() as AppComponent2).notificationSchedulerProvider.get() as NotificationScheduler
        runBlocking {
            app.prefManager.authToken.setValue("token")
            scheduler.scheduleAlarm(scheduler.findNotificationByType("weight_in_reminder")!!)
        }
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()

        alarm.operation!!.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 60_000
        while (notifications.getNotification(108) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(app.getString(R.string.notification_track_weight_title), notifications.getNotification(108)?.extras?.getString(Notification.EXTRA_TITLE))
    }
}
