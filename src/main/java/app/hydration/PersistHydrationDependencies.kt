/*
 * Bundles the remote sync interactor and the local history persister that
 * PersistDailyHydrationSuspend uses.
 */
package app.hydration

import app.hydration2.SyncHydrationInteractor

class PersistHydrationDependencies(
    val persistRemoteDailyHydrationInteractor: SyncHydrationInteractor,
    val insertOrReplaceHydrationHistoryInteractor: HydrationHistoryPersister,
)
