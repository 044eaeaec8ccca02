/*
 * Invokable job that hands daily step collection entirely to the service's collectDailySteps.
 */
package app.pedometer.jobs

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.pedometer.PedometerService

class PedometerStartJob(
    private val service: PedometerService,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        service.collectDailySteps()
    }
}
