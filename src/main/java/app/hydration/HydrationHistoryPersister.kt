/*
 * Saves a hydration entry through the add-drink interactor, passing along the stored entry it
 * replaces when hydration info names one.
 */
package app.hydration

import app.fasting.events2.HydrationInfo
import app.hydration2.AddDrinkInteractor
import app.hydration2.DailyHistoryFlowProvider
import hydration.model.DailyHistory
import hydration.model.LiquidRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull

class HydrationHistoryPersister(
    private val insertOrReplaceHydrationInteractor: AddDrinkInteractor,
    private val getDailyHydrationHistoryInteractor: DailyHistoryFlowProvider,
) {

    suspend fun saveHydrationHistory(
        hydrationInfo: HydrationInfo?,
        userHydration: DailyHistory,
        hydrationRequest: LiquidRequest,
    ): DailyHistory {
        val dailyHistoryFlow: Flow<DailyHistory> = if (hydrationInfo != null) {
            // Lists lacking the id are dropped by mapNotNull, so firstOrNull below waits for the
            // first list containing it, or returns null if the flow completes first.
            getDailyHydrationHistoryInteractor.observeDailyHistory(hydrationInfo.date, hydrationInfo.units)
                .mapNotNull { userHydrations ->
                    userHydrations
                        .find { it.entryId == hydrationInfo.id }
                        // Drop seconds and nanoseconds from the matched entry's time
                        ?.let { it.copy(time = it.time.withSecond(0).withNano(0)) }
                }
        } else {
            // Without hydration info, firstOrNull yields null, so the save passes no old entry.
            emptyFlow()
        }

        return insertOrReplaceHydrationInteractor(
            oldUserHydration = dailyHistoryFlow.firstOrNull(),
            hydrationRequest = hydrationRequest,
            newUserHydration = userHydration,
        )
    }
}
