/*
 * Returns the largest fast_duration stored in the fasting table, using a single-row query sorted
 * in descending order through Room's coroutine executor.
 */
package app.coroutines

import android.os.CancellationSignal
import app.flow.FastingPlansChecker
import app.fasting5.FastingQueryCallable
import javax.inject.Inject

class GetLongestFastDuration @Inject constructor(
    private val repository: FastingPlansChecker
) {
    suspend fun getLongestFast(): Long {
        val dao = repository.database.fastingDao()
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT fast_duration FROM fasting ORDER BY fast_duration DESC LIMIT 1", 0)
        val signal = CancellationSignal()
        val callable = FastingQueryCallable(dao, query, 8)
        // With no rows the result is null, and 0L is returned in its place.
        val longest: Long? = androidx.room.CoroutinesRoom.execute(dao.database, false, signal, callable) as Long?
        return longest ?: 0L
    }
}
