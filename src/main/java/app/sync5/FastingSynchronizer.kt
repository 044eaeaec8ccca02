/*
 * Sends unsynced fasting records to the remote side in batches of up to 30 and marks each sent
 * batch as synchronized locally. It repeats fetch, send and mark until a fetch returns an empty
 * list.
 */
package app.sync5

import app.coroutines.FastingLocalHolder
import app.coroutines.SaveFastingPlansUseCase
import app.coroutines.UnsyncedFastingLoader
import androidx.room.CoroutinesRoom
import fastingdb.FastingIdsCallable
import sync.SyncStrategy

class FastingSynchronizer(
    private val getNotSynchronizedFastingListInteractor: UnsyncedFastingLoader,
    private val setFastingSynchronizedInteractor: FastingLocalHolder,
    private val persistRemotedFastingInteractor: SaveFastingPlansUseCase,
) : SyncStrategy {

    override suspend fun sync() {
        var fastingList = getNotSynchronizedFastingListInteractor.getUnsyncedFastings(30)
        if (fastingList.isNotEmpty()) {
            persistRemotedFastingInteractor.saveFastingPlans(fastingList)
            do {
                // Mark the already sent records as synchronized in the local database
                val fastingDao = setFastingSynchronizedInteractor.repository.database.fastingDao()
                // Runs FastingIdsCallable in a Room transaction (the true argument) over the ids
                // of the batch just sent. Records with a null id are left out of this list.
                CoroutinesRoom.execute(fastingDao.database, true, FastingIdsCallable(fastingDao, fastingList.mapNotNull { it.id }, 1))
                val newList = getNotSynchronizedFastingListInteractor.getUnsyncedFastings(30)
                if (newList.isNotEmpty()) {
                    persistRemotedFastingInteractor.saveFastingPlans(newList)
                }
                // The loop ends only when a fresh fetch made after marking comes back empty.
                fastingList = newList
            } while (newList.isNotEmpty())
        }
    }
}
