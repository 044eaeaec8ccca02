/*
 * Builds a Room query for daily weight rows in a date range and returns it as a Flow that Room
 * re-runs when the daily_weight table changes.
 */
package app.user2

import app.database.impl.DailyWeightQueryTask
import app.entity.PersistenceConverters
import app.entity.DailyWeightEntity
import kotlinx.coroutines.flow.Flow
import app.recipe.UserRepository
import androidx.room.CoroutinesRoom
import java.time.LocalDate
import androidx.room.RoomSQLiteQuery

class DailyWeightQuery(
    private val repository: UserRepository
) {
    /**
     * Observes the daily weight rows whose weight_date lies between [fromDate] and [toDate], inclusive.
     */
    fun getDailyWeights(
        fromDate: LocalDate,
        toDate: LocalDate
    ): Flow<List<DailyWeightEntity>> {
        val dao = repository.database.dailyWeightDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM daily_weight WHERE weight_date >= ? AND weight_date <= ?", 2)
        // Dates are bound as epoch milliseconds; a date that converts to null binds NULL, and in
        // SQL a comparison with NULL matches no row.
        val fromValue = PersistenceConverters.toEpochMillis(fromDate)
        if (fromValue == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, fromValue)
        }
        val toValue = PersistenceConverters.toEpochMillis(toDate)
        if (toValue == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, toValue)
        }
        // False means the query is not wrapped in a transaction, and the table array lists what
        // Room watches for invalidation.
        val flow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("daily_weight"), DailyWeightQueryTask(dao, query, 1))
        return flow as Flow<List<DailyWeightEntity>>
    }
}
