/*
 * Keeps the shared flows subscribed for step counts and hands out a StepListener built on itself
 * as the sensor listener.
 */
package app.steps

import android.hardware.SensorEventListener
import app.stepdetector.StepDetector
import kotlinx.coroutines.flow.MutableSharedFlow

class StepTracker(val stepDetector: StepDetector) {
    /**
     * Subscribed flows; duplicates are kept, and unsubscribe removes only the first equal entry.
     */
    val events = ArrayList<Any?>()

    val listener = StepListener(this)

    /** Steps counted since the last save. */
    var stepCount = 0

    val sensorEventListener: SensorEventListener
        get() = listener

    fun getStepsCounter(): StepTracker = this

    fun subscribe(source: MutableSharedFlow<Int>) {
        events.add(source)
    }

    fun unsubscribe(source: MutableSharedFlow<Int>) {
        events.remove(source)
    }
}
