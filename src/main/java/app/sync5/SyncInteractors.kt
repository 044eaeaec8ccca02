/*
 * Bundles, as read-only public properties, the seven collaborator types that FastingSynchronizer
 * and HydrationSynchronizer take as constructor parameters.
 */
package app.sync5

import app.coroutines.FastingLocalHolder
import app.coroutines.SaveFastingPlansUseCase
import app.coroutines.UnsyncedFastingLoader
import app.hydration2.GetDailyHistoryWithAmountsInteractor
import app.hydration2.HistoryRepositoryHolder2
import app.hydration2.SyncHydrationInteractor
import app.user2.UnitsReader

/**
 * Holds no logic, and each property is set once at construction. UnitsReader is used only by the
 * hydration side.
 */
class SyncInteractors(
    val getNotSynchronizedFastingListInteractor: UnsyncedFastingLoader,
    val setFastingSynchronizedInteractor: FastingLocalHolder,
    val persistRemotedFastingInteractor: SaveFastingPlansUseCase,
    val getNotSynchronizedHydrationListInteractor: GetDailyHistoryWithAmountsInteractor,
    val setHydrationSynchronizedInteractor: HistoryRepositoryHolder2,
    val persistRemotedHydrationInteractor: SyncHydrationInteractor,
    val getUserUnitsInteractor: UnitsReader,
)
