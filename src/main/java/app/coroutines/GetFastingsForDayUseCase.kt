/*
 * Builds an observable list of fastings that overlap one calendar day, from its midnight to the
 * next midnight. A fasting matches if it started no later than the day's end and ended no earlier
 * than its start. A fast from 20:00 the evening before until 12:00 therefore appears for both
 * days.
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
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.room.RoomSQLiteQuery

class GetFastingsForDayUseCase(
    val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    val mapper: Mapper<Any, Any> = mapper

    fun getFastingsForDay(dayDate: LocalDate): Flow<List<Fasting>> {
        val startDate = dayDate.atStartOfDay()
        // Both comparisons are inclusive and the end bound is the next midnight, so a fast that
        // starts exactly at that midnight is also returned for this day.
        val endDate = dayDate.plusDays(1).atStartOfDay()
        val dao = repository.database.fastingDao()
        // Записи, пересекающиеся с днём: начались до его конца и закончились после его начала
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fasting WHERE start_fasting_date <= ? AND end_fasting_date >= ?", 2)
        // The first placeholder sits in start_fasting_date <= ?, so it takes the day's end, and
        // the end bound is bound before the start bound.
        val endTimestamp = FastingConverters.toEpochMillisTime(endDate)
        if (endTimestamp == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, endTimestamp)
        }
        val startTimestamp = FastingConverters.toEpochMillisTime(startDate)
        // If either bound converts to null, SQL NULL is bound and no row can satisfy that
        // comparison.
        if (startTimestamp == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, startTimestamp)
        }
        return (CoroutinesRoom.createFlow(dao.database, false, arrayOf("fasting"), FastingQueryCallable(dao, query, 3)) as Flow<List<FastingEntity>>).map {
            it.mapNotNull { mapper.map(it) as Fasting }
        }

    }
}
