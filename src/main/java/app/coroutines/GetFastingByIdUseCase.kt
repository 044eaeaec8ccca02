/*
 * Looks up one fasting by its string id and maps it to the domain type. It returns null when the
 * query callable yields no entity.
 */
package app.coroutines

import android.os.CancellationSignal
import app.fasting5.FastingQueryCallable
import app.flow.FastingPlansChecker
import app.mapper.Mapper
import app.mapper.LiquidMapper
import androidx.room.CoroutinesRoom
import fasting.Fasting
import fasting.entity.FastingEntity
import androidx.room.RoomSQLiteQuery

class GetFastingByIdUseCase(
    val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    val mapper: Mapper<Any, Any> = mapper

    suspend fun getFastingById(id: String): Fasting? {
        val dao = repository.database.fastingDao()
        // The count of 1 matches the single placeholder, which is bound below at index 1 because
        // SQLite bind indexes start at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fasting WHERE id=?", 1)
        query.bindString(1, id)
        val signal = CancellationSignal()
        val entity: FastingEntity? = CoroutinesRoom.execute(dao.database, false, signal, FastingQueryCallable(dao, query, 4)) as FastingEntity?
        return entity?.let { mapper.map(it) as Fasting }

    }
}
