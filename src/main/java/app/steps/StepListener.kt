/*
 * Each step event bumps the shared tracker's stepCount, then launches one coroutine per entry of
 * tracker.events on the main dispatcher, handing StepSignalLambda that flow and the count.
 */
package app.steps

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Counts each detected step on [tracker] and sends the new count to every subscribed flow.
 */
class StepListener(private val tracker: StepTracker) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        // Incremented before the loop, so every flow's coroutine is built with the same new total.
        tracker.stepCount++
        for (source in tracker.events) {
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.Main).launch(block = StepSignalLambda(source as MutableSharedFlow<Int>, tracker.stepCount))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
