/*
 * Exposes an observable list of fastings whose end date lies within an inclusive range. Both
 * bounds are converted to epoch milliseconds and bound to the query. Room's createFlow reruns the
 * query whenever the fasting table changes, and each emission is mapped entity by entity to the
 * domain type.
 */
package app.coroutines

import fasting.entity.FastingConverters
import app.fasting5.FastingQueryCallable
import app.flow.FastingPlansChecker
import app.mapper.Mapper
import app.mapper.LiquidMapper
import androidx.room.CoroutinesRoom
import fasting.Fasting
import fasting.entity.FastingEntity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.room.RoomSQLiteQuery

class GetFastingsBetweenUseCase(
    val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    val mapper: Mapper<Any, Any> = mapper

    fun getFastingsBetween(startDate: LocalDateTime, endDate: LocalDateTime): Flow<List<Fasting>> {
        val dao = repository.database.fastingDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fasting WHERE end_fasting_date >= ? AND end_fasting_date <= ?", 2)
        val startTimestamp = FastingConverters.toEpochMillisTime(startDate)
        // A null conversion binds SQL NULL, and a comparison with NULL is never true, so the query
        // then matches no rows.
        if (startTimestamp == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, startTimestamp)
        }
        val endTimestamp = FastingConverters.toEpochMillisTime(endDate)
        if (endTimestamp == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, endTimestamp)
        }
        // The table array tells Room that changes to fasting should make the flow query again.
        return (CoroutinesRoom.createFlow(dao.database, false, arrayOf("fasting"), FastingQueryCallable(dao, query, 2)) as Flow<List<FastingEntity>>).map {
            it.mapNotNull { mapper.map(it) as Fasting }
        }
    }
}
