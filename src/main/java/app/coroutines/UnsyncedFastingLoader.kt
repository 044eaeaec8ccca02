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
        val dao = repository.database.fastingRepository
        // Rows are filtered on is_synchronized = 0, so synchronized fastings are never returned.
        val query = x7.j0_2.a(2, "SELECT * FROM fasting WHERE is_synchronized = 0 LIMIT ? OFFSET ?")
        query.S(limit.toLong(), 1)
        // The offset is always 0, so reading starts from the first matching row on every call.
        query.S(0L, 2)
        val signal = CancellationSignal()
        val entities: List<FastingEntity> =
            lc.g_2.c0(dao.db, signal, FastingQueryCallable(dao, query, 10))
        // Maps one-to-one, so no matching rows gives an empty list.
        return entities.map(mapper::map)
    }
}
