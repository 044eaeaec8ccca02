/*
 * Loads the fasting row with the latest end date and maps it to the domain Fasting model. The
 * query runs through Room's coroutine executor with a fresh CancellationSignal, and the untyped
 * mapper result is cast back to Fasting.
 */
package app.coroutines

import android.os.CancellationSignal
import app.flow.FastingPlansChecker
import app.fasting5.FastingQueryCallable
import app.mapper.LiquidMapper
import app.mapper.Mapper
import fasting.Fasting
import fasting.entity.FastingEntity
import javax.inject.Inject

class GetLatestFastingSession @Inject constructor(
    private val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    private val mapper: Mapper<Any, Any> = mapper

    suspend fun getLatestSession(): Fasting? {
        val dao = repository.database.fastingDao()
        // Each column is aliased to its own name, and ordering by end_fasting_date descending with
        // LIMIT 1 yields at most one row.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT `fasting`.`id` AS `id`, `fasting`.`start_fasting_date` AS `start_fasting_date`, `fasting`.`end_fasting_date` AS `end_fasting_date`, `fasting`.`fast_duration` AS `fast_duration`, `fasting`.`fasting_plan_id` AS `fasting_plan_id`, `fasting`.`emoji` AS `emoji`, `fasting`.`is_synchronized` AS `is_synchronized` FROM fasting ORDER BY end_fasting_date DESC LIMIT 1",
            0)
        val signal = CancellationSignal()
        val callable = FastingQueryCallable(dao, query, 1)
        // An empty table gives null, which the safe call returns without mapping.
        val entity: FastingEntity? = androidx.room.CoroutinesRoom.execute(dao.database, false, signal, callable) as FastingEntity?
        return entity?.let { mapper.map(it) as Fasting }
    }
}
