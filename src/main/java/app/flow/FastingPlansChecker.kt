/*
 * Reports whether no fasting plans are stored locally by running a raw COUNT(*) over fasting_plans
 * through Room's coroutine executor and comparing the result with zero.
 */
package app.flow

import android.content.Context
import android.os.CancellationSignal
import app.fasting5.FastingPlanQuery
import androidx.room.CoroutinesRoom
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import app.fasting.remote.FastingRemoteRepository
import androidx.room.RoomSQLiteQuery

class FastingPlansChecker(
    val context: Context,
    val database: FastingDatabase,
    val remoteDataSource: FastingRemoteRepository,
) {
    suspend fun hasNoPlans(): Boolean {
        val dao = database.fastingPlanDao()
        // The query has no bind arguments, so it is acquired with an argument count of 0.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM fasting_plans", 0)
        val signal = CancellationSignal()
        val count = CoroutinesRoom.execute(dao.database, false, signal, FastingPlanQuery(dao, query, 2))
        // The executor's result is untyped, so it is cast to Number first; a count of 3, for
        // example, gives false and only 0 gives true.
        return (count as Number).toInt() == 0
    }

}
