/*
 * Saves one hydration entry locally, uploads it, then saves it again marked synchronized, emitting
 * a state after the first save and after the second; its collaborators come from
 * PersistHydrationDependencies.
 */
package app.hydration

import app.fasting.events2.HydrationInfo
import hydration.model.DailyHistory
import hydration.model.LiquidRequest
import kotlinx.coroutines.flow.FlowCollector

class PersistDailyHydrationSuspend(
    private val deps: PersistHydrationDependencies,
    private val hydrationInfo: HydrationInfo?,
    private val userHydration: DailyHistory,
    private val hydrationRequest: LiquidRequest,
) {

    suspend operator fun invoke(
        flow: FlowCollector<SyncState>,
    ) {
        val newUserHydration = deps.insertOrReplaceHydrationHistoryInteractor
            .saveHydrationHistory(
                hydrationInfo = hydrationInfo,
                userHydration = userHydration,
                hydrationRequest = hydrationRequest,
            )
        // Emitted before any network work, so collectors see the local save even if the upload
        // then throws.
        flow.emit(SavedState.INSTANCE)

        // Uploads the entry the first save returned, not userHydration, in a one-item list
        // filtered by filterPositiveEntries.
        deps.persistRemoteDailyHydrationInteractor(
            histories = deps.persistRemoteDailyHydrationInteractor.filterPositiveEntries(
                listOf(
                    newUserHydration
                )
            )
        )
        // Saving again with isSynchronized true happens only if the upload returned without throwing. A
        // failed upload leaves the local entry unsynced.
        deps.insertOrReplaceHydrationHistoryInteractor.saveHydrationHistory(
            hydrationInfo = hydrationInfo,
            userHydration = newUserHydration.copy(isSynchronized = true),
            hydrationRequest = hydrationRequest,
        )
        flow.emit(UploadedState.INSTANCE)
    }
}
