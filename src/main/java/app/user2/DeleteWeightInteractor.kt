package app.user2

import androidx.room.CoroutinesRoom
import app.entity.PersistenceConverters
import app.recipe.UserRepository
import java.time.LocalDate
import java.util.concurrent.Callable

/**
 * Deletes a day's weight (the weight history's swipe delete), as app.weight.history.WeightHistorySaveDateJob does:
 * the local row first, then the server's; a failing server call leaves the local deletion.
 */
class DeleteWeightInteractor(
    val repository: UserRepository,
) {
    suspend fun deleteDailyWeight(date: LocalDate) {
        val dao = repository.database.dailyWeightDao()
        // DailyWeightDaoImpl's statement kind 2: DELETE FROM daily_weight WHERE weight_date=?
        CoroutinesRoom.execute(dao.database, true, Callable {
            val statement = dao.updateAdapter2.acquire()
            val millis = PersistenceConverters.toEpochMillis(date)
            if (millis == null) statement.bindNull(1) else statement.bindLong(1, millis)
            try {
                dao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                dao.updateAdapter2.release(statement)
            }
        })
        repository.apiService.deleteWeight(date.toString())
    }
}
