package app.hydration

import app.hydration2.DailyHydrationInteractor
import app.hydration2.HydrationDataHolder

/**
 * Groups the remote and local deletion interactors for DeleteHydrationSuspend.
 */
class HydrationDeleters(
    val deleteRemoteHydrationInteractor: HydrationDataHolder,
    val deleteDailyHistoryInteractor: DailyHydrationInteractor,
)
