/*
 * Fetches the liquid type row whose type column equals the given string and maps it to the model.
 */
package app.hydration2

import android.os.CancellationSignal
import app.hydration.portion.LiquidTypeQuery
import hydration.entity.LiquidTypeEntity
import app.hydration.local.HydrationDataSource
import app.mapper.LiquidMapper
import hydration.model.LiquidType

class GetLiquidTypeInteractor(
    @JvmField val repository: HydrationDataSource,
) {

    @JvmField
    val mapper = LiquidMapper(6)

    suspend operator fun invoke(type: String): LiquidType {
        val dao = repository.database.liquidTypeDao()
        // Looks up the single liquid type row with the given type.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM liquid_types WHERE type=?", 1)
        // SQLite parameters are 1-based, so index 1 fills the single placeholder.
        query.bindString(1, type)
        val signal = CancellationSignal()
        // The read runs outside a transaction, and the signal lets Room cancel the query when the
        // coroutine is cancelled.
        val entity = androidx.room.CoroutinesRoom.execute(dao.database, false, signal, LiquidTypeQuery(dao, query, 2)) as LiquidTypeEntity
        return mapper.map(entity) as LiquidType
    }
}
