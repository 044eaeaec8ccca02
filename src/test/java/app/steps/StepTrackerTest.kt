/*
 * Sends two fake step-detector events through Robolectric's SensorManager into StepTracker. It
 * then checks both the tracker's own count and the value pushed to a subscribed flow. The sensor
 * is added to the shadow SensorManager before the detector starts, so a lookup during start can
 * see it. Events reach the tracker only through the listener handed to start.
 */
package app.steps

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.stepdetector.StepDetector
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepTrackerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun detectedStepsAreCountedAndSentToSubscribers() {
        val sensorManager = context.getSystemService(SensorManager::class.java)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR)
        shadowOf(sensorManager).addSensor(sensor)
        // As PedometerService.onCreate wires it: the detector feeds the tracker's listener.
        val tracker = StepTracker(StepDetector(context))
        tracker.stepDetector.start(tracker.sensorEventListener)
        // With replay = 1 only the latest emission is kept, so replayCache holds the final count
        // and not each intermediate value.
        val steps = MutableSharedFlow<Int>(replay = 1)
        tracker.getStepsCounter().subscribe(steps)

        // Each event carries the value 1f, and the test expects two of them to bring the count to
        // 2.
        repeat(2) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1f)).build()
            )
        }
        // Draining the main looper runs any work posted there before the counts are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, tracker.stepCount)
        assertEquals(listOf(2), steps.replayCache)
    }
}
