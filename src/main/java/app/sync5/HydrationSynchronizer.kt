/*
 * Sends unsynced daily hydration entries to the remote side in batches of up to 30, fetched with
 * the user's current units. Each sent batch is then marked as synchronized through the daily
 * history DAO. The steps repeat until a fetch returns nothing.
 */
package app.sync5

import app.hydration2.GetDailyHistoryWithAmountsInteractor
import app.hydration2.HistoryRepositoryHolder2
import app.hydration2.SyncHydrationInteractor
import app.user2.UnitsReader
import androidx.room.CoroutinesRoom
import app.hydration.portion.DailyHistoryIdsCallable
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import sync.SyncStrategy

class HydrationSynchronizer(
    private val getNotSynchronizedHydrationListInteractor: GetDailyHistoryWithAmountsInteractor,
    private val setHydrationSynchronizedInteractor: HistoryRepositoryHolder2,
    private val persistRemoteDailyHydrationInteractor: SyncHydrationInteractor,
    private val getUserUnitsInteractor: UnitsReader,
) : SyncStrategy {

    override suspend fun sync() {
        val units = getUserUnitsInteractor.getUnits()
        var dailyAmountList = getNotSynchronizedHydrationListInteractor(30, units)
        if (dailyAmountList.isNotEmpty()) {
            // Only entries kept by filterPositiveEntries are sent. Marking below still uses every
            // entryId of the unfiltered batch, so filtered-out entries are marked as synchronized
            // too.
            persistRemoteDailyHydrationInteractor(persistRemoteDailyHydrationInteractor.filterPositiveEntries(dailyAmountList))
            do {
                // Mark the already sent records as synchronized in the local database
                val dailyHistoryDao =
                    (setHydrationSynchronizedInteractor.historyRepository.database as HydrationDatabase).dailyHistoryDao()
                CoroutinesRoom.execute(dailyHistoryDao.database, true, DailyHistoryIdsCallable(dailyHistoryDao, dailyAmountList.map { it.entryId }, 1))
                // Units are read again on every pass, so a units change between batches affects
                // the next fetch.
                val units = getUserUnitsInteractor.getUnits()
                val newList = getNotSynchronizedHydrationListInteractor(30, units)
                if (newList.isNotEmpty()) {
                    persistRemoteDailyHydrationInteractor(persistRemoteDailyHydrationInteractor.filterPositiveEntries(newList))
                }
                dailyAmountList = newList
            } while (newList.isNotEmpty())
        }
    }
}
