/*
 * Carries out one hydration entry's deletion inside the flow HydrationDeleters builds, calling its
 * two deleters in a fixed order.
 */
package app.hydration

import hydration.model.DailyHistory
import kotlinx.coroutines.flow.FlowCollector

/** Deletes [userHydration] locally, then remotely, emitting a state after each step. */
class DeleteHydrationSuspend(
    private val deleters: HydrationDeleters,
    private val userHydration: DailyHistory,
) {

    suspend operator fun invoke(
        flow: FlowCollector<DeleteHydrationState>,
    ) {
        deleters.deleteDailyHistoryInteractor(userHydration = userHydration)
        flow.emit(DeleteHydrationState.Deleted)

        // Reached only if the local delete returned; the remote call receives just the entry's id.
        deleters.deleteRemoteHydrationInteractor(userHydration.entryId)
        flow.emit(DeleteHydrationState.RemoteDeleted)
    }
}
