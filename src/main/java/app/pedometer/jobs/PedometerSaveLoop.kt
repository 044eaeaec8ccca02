/*
 * Repeatedly waits one update interval, then moves the steps counted on the service into a
 * background save together with the elapsed seconds. The service's lastUpdateTime is shared state
 * that the loop advances on every pass.
 */
package app.pedometer.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import tech.torravel.fastingapp.ui.pedometer.PedometerService

class PedometerSaveLoop(
    private val service: PedometerService,
) {

    // Periodically flushes the accumulated step count while the scope is active.
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            // The scope is checked once per pass, before the wait, so the loop can exit only at
            // that point.
            if (!scope.isActive) return
            delay(PedometerService.STEPS_UPDATE_INTERVAL_MS)
            val time = System.currentTimeMillis()
            val steps = service.stepsCounterLazy.value.stepCount
            if (steps > 0) {
                // Reset right after reading, so the next pass saves only newly counted steps.
                service.stepsCounterLazy.value.stepCount = 0
                // For example, lastUpdateTime 10000 ms and time 70500 ms give 60 seconds, because
                // toSeconds truncates.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(time - service.lastUpdateTime)
                service.scope.launch(Dispatchers.IO) {
                    service.saveSteps(steps, seconds)
                }
            }
            // This advances even when nothing was saved, so idle intervals are excluded from the
            // next save's duration.
            service.lastUpdateTime = time
        }
    }
}
