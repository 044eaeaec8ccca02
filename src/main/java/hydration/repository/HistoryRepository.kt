package hydration.repository

import app.progress.HydrationPageFetcher
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

/**
 * The drink history: the local hydration database and the server's paged history.
 */
class HistoryRepository(
    hydrationDbSource: HydrationDatabase,
    hydrationRemoteSource: HydrationPageFetcher,
) {
    @JvmField
    val database: HydrationDatabase = hydrationDbSource

    @JvmField
    val pageFetcher: HydrationPageFetcher = hydrationRemoteSource
}
