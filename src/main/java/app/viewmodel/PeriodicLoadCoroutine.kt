/*
 * Creates count copies of the sample fasting, giving each a new generated id so the copies don't
 * share one, saves them with saveFastingPlans, then pauses two seconds.
 */
package app.viewmodel

import app.util.generateUuid
import kotlinx.coroutines.delay

internal class PeriodicLoadCoroutine(private val viewModel: DataSyncSection) : suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        val fastings = List(count) { viewModel.sampleFasting.copy(id = generateUuid()) }
        viewModel.persistFastingInteractor.saveFastingPlans(fastings)
        delay(2000)
    }
}
