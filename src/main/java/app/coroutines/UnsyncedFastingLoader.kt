/*
 * Reads a first page of fasting records not yet synchronized, as a one-shot suspending query, and
 * maps each entity to a Fasting.
 */
package app.coroutines

import android.os.CancellationSignal
import app.flow.FastingPlansChecker
import app.fasting5.FastingQueryCallable
import app.mapper.LiquidMapper
import fasting.Fasting
import fasting.entity.FastingEntity

class UnsyncedFastingLoader(
    val repository: FastingPlansChecker,
    val mapper: LiquidMapper,
) {

    // Unsynchronized fastings, at most [limit] of them
    suspend fun getUnsyncedFastings(limit: Int): List<Fasting> {
        val dao = repository.database.fastingDao()
        // The two placeholders are bound by 1-based index below. LIMIT gets limit and OFFSET is
        // fixed at 0, so each call reads from the start, and with no ORDER BY the row order is
        // unspecified. A limit of 0 returns an empty list.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM fasting WHERE is_synchronized = 0 LIMIT ? OFFSET ?", 2)
        query.bindLong(1, limit.toLong())
        query.bindLong(2, 0L)
        val signal = CancellationSignal()
        val entities: List<FastingEntity> =
            androidx.room.CoroutinesRoom.execute(dao.database, false, signal, FastingQueryCallable(dao, query, 10)) as List<FastingEntity>
        return entities.map { mapper.map(it) as Fasting }
    }
}
