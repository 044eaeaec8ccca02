package tech.torravel.fastingapp.workers

import android.app.AlarmManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.notification.permission.ReminderType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.loading_screen.setOneTimeHydrationNotificationAfterEverythingUpdated

// The loading screen's last sync step asks WorkManager for the one-time hydration notification work: the app's worker
// factory (BaseApplication's map, IndexedProvider case 10) makes the worker, which schedules the hydration reminder's
// alarm through the app's NotificationScheduler.
@RunWith(RobolectricTestRunner::class)
class HydrationNotificationWorkerTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    @After
    fun resetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun theLoadingsLastStepSchedulesTheHydrationReminder() {
        // WorkManager keeps one instance in the JVM, made for the first test's App: this App gets its own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        val work = WorkManager.getInstance(app)
        work.setOneTimeHydrationNotificationAfterEverythingUpdated()

        assertTrue(idleUntil { work.getWorkInfosByTag(HydrationNotificationWorker::class.java.name).get().singleOrNull()?.state?.isFinished == true })
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.getStringExtra("notification_type") == ReminderType.HYDRATION.key })
    }

    // While Pelveno sends the reminders (its switch on, as Main's start sets it from the default config), the work arms
    // no local hydration reminder.
    @Test
    fun noHydrationReminderWhilePelvenoSendsThem() {
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        runBlocking { app.prefManager.pelvenoRemindersEnabled.set(true) }
        val work = WorkManager.getInstance(app)
        work.setOneTimeHydrationNotificationAfterEverythingUpdated()

        assertTrue(idleUntil { work.getWorkInfosByTag(HydrationNotificationWorker::class.java.name).get().singleOrNull()?.state?.isFinished == true })
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.none { shadowOf(it.operation).savedIntent.getStringExtra("notification_type") == ReminderType.HYDRATION.key })
    }
}
