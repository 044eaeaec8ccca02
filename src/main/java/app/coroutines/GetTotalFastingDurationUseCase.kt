/*
 * Sums fast_duration across all fasting rows and returns that total.
 */
package app.coroutines

import android.os.CancellationSignal
import app.fasting5.FastingQueryCallable
import app.flow.FastingPlansChecker
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class GetTotalFastingDurationUseCase(
    val repository: FastingPlansChecker
) {
    suspend fun getTotalFastingDuration(): Long {
        val dao = repository.database.fastingDao()
        val query = RoomSQLiteQuery.acquire("SELECT SUM(fast_duration) FROM fasting", 0)
        val signal = CancellationSignal()
        // SQL SUM over no rows yields NULL rather than 0, so the fallback below turns an empty
        // table into 0.
        val total: Long? = CoroutinesRoom.execute(dao.database, false, signal, FastingQueryCallable(dao, query, 7)) as Long?
        return total ?: 0
    }
}
