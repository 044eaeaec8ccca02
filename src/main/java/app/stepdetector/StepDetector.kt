package app.stepdetector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Listens to the step detector sensor and passes each event on to [sensorEventListener].
 */
class StepDetector(context: Context) : SensorEventListener {

    val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    var sensorEventListener: SensorEventListener? = null

    fun start(listener: SensorEventListener?) {
        sensorEventListener = listener
        // A device without the sensor counts no steps.
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        sensorEventListener?.onSensorChanged(event)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        sensorEventListener?.onAccuracyChanged(sensor, accuracy)
    }
}
