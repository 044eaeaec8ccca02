/*
 * Counts the rows in the fasting table. It runs a COUNT query through Room's coroutine executor
 * with a new CancellationSignal and narrows the numeric result to Int.
 */
package app.coroutines

import android.os.CancellationSignal
import app.flow.FastingPlansChecker
import app.fasting5.FastingQueryCallable
import javax.inject.Inject

class CountFastingSessions @Inject constructor(
    private val repository: FastingPlansChecker
) {
    suspend fun countSessions(): Int {
        val dao = repository.database.fastingDao()
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM fasting", 0)
        val signal = CancellationSignal()
        val callable = FastingQueryCallable(dao, query, 5)
        // Casting to Number accepts any numeric type the callable returns before it is narrowed to
        // Int.
        return (androidx.room.CoroutinesRoom.execute(dao.database, false, signal, callable) as Number).toInt()
    }
}
