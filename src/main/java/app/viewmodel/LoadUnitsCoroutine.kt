/*
 * Builds count copies of the sample hydration, each with a freshly generated entryId, persists
 * them, then waits two seconds. A count of zero persists an empty list, and a negative count makes
 * List throw.
 */
package app.viewmodel

import app.hydration2.SyncHydrationInteractor
import app.util.generateUuid
import kotlinx.coroutines.delay

internal class LoadUnitsCoroutine(private val viewModel: DataSyncSection) : suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        val hydrations = List(count) { viewModel.sampleHydration.copy(entryId = generateUuid()) }
        viewModel.persistHydrationInteractor(hydrations)
        delay(2000)
    }
}
