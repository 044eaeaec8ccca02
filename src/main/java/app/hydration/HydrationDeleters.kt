/*
 * Groups the local and remote hydration deleters; invoking it returns a cold flow that runs
 * DeleteHydrationSuspend with these deleters each time it is collected.
 */
package app.hydration

import app.hydration2.DailyHydrationInteractor
import app.hydration2.HydrationDataHolder
import hydration.model.DailyHistory
import kotlinx.coroutines.flow.flow

class HydrationDeleters(
    val deleteRemoteHydrationInteractor: HydrationDataHolder,
    val deleteDailyHistoryInteractor: DailyHydrationInteractor,
) {
    operator fun invoke(userHydration: DailyHistory) = flow { DeleteHydrationSuspend(this@HydrationDeleters, userHydration)(this) }
}
