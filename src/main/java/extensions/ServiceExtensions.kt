package extensions

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import tech.torravel.fastingapp.ui.pedometer.PedometerService

/**
 * Starts the step counter in the foreground, as StartPedometerServiceWorker does.
 */
fun Context.startPedometerService() {
    ContextCompat.startForegroundService(this, Intent(this, PedometerService::class.java))
}
