package tech.torravel.fastingapp.ui.pedometer

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.entity.UserEntity
import app.pedometer.util.today
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

// The manifest's App hosts PedometerService (its Hilt base injects it from AppComponent2); steps from the step
// detector reach its StepTracker, and its 10 s save loop adds them to today's daily_steps row, which is read back
// through the service's own daily-steps interactor (the steps card's source).
@RunWith(RobolectricTestRunner::class)
class PedometerServiceTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun countedStepsAreSavedToTodaysRow() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        runBlocking { (component.provider27.get() as PersistenceDatabase).userDao().insert(user()) }
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR)
        shadowOf(sensorManager).addSensor(sensor)
        val service = Robolectric.buildService(PedometerService::class.java).create().get()
        // The save needs the stored user (read through a flow): a save before it arrives drops the batch.
        waitFor { service.stepsCounterLazy.isInitialized() && ReflectionHelpers.getField<Any?>(service, "unitSettings") != null }

        repeat(3) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1f)).build()
            )
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val steps = { runBlocking { service.getDailyStepsByDateFlowInteractor.getDailySteps(today()).first() } }
        waitFor { steps()?.steps == 3 }
        // Distance per step is height / 4 + 0.37 (180 cm: 0.82 m), as the calories saver counts it.
        assertEquals(3, steps()!!.steps)
        assertEquals(2.46, steps()!!.distance, 0.001)
        service.onDestroy()
    }

    // The ongoing steps notification: the service enters the foreground with it, then keeps it on today's steps
    // against the user's goal, with the distance walked in the user's units.
    @Test
    fun foregroundNotificationShowsTodaysStepsAgainstTheGoal() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        val database = component.provider27.get() as PersistenceDatabase
        runBlocking { database.userDao().insert(user()); database.dailyStepsDao().insert(DailyStepsEntity(today(), 1200, distance = 984.0)) }
        val controller = Robolectric.buildService(PedometerService::class.java).create().startCommand(0, 1)

        assertEquals(101, shadowOf(controller.get()).lastForegroundNotificationId)
        val extras = { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101)?.extras }
        waitFor { extras()?.getString(Notification.EXTRA_TITLE) == "1200 / 10000 Units steps" }
        assertEquals("1200 / 10000 Units steps", extras()?.getString(Notification.EXTRA_TITLE))
        assertEquals("Units km 0.98", extras()?.getString(Notification.EXTRA_TEXT))
        controller.destroy()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        if (!done()) throw AssertionError("The wait ran out after 60 s")
    }

    private fun user() = UserEntity(
        1, null, null, "male", "none", 30, "metric", 180.0, 80.0, 75.0, 80.0, null, 10000, "moderate", null,
        false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
    )
}
