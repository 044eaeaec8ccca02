/*
 * Streams the portions stored for one liquid type, each converted to a LiquidRequest in the
 * caller's unit system. One bound parameter selects the rows, and Room's flow re-runs the query
 * when the portions table changes, so each emission is a freshly mapped list.
 */
package app.hydration2

import hydration.entity.PortionEntity
import app.hydration.local.HydrationDataSource
import app.hydration.model.PortionWithUnits
import app.hydration.portion.PortionQueryCallable
import app.mapper.LiquidMapper
import hydration.model.LiquidRequest
import units.UnitSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Use case: portions for a given liquid type, mapped to user units. */
class PortionsByLiquidUseCase(val repository: HydrationDataSource) {

    val mapper = LiquidMapper(8)

    @Suppress("UNCHECKED_CAST")
    fun portionsForLiquid(liquidType: String, units: UnitSystem): Flow<List<LiquidRequest>> {
        val portionDao = repository.database.portionDao()
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM portions WHERE liquid_type=?", 1)
        query.bindString(1, liquidType)
        // Room watches these tables, and a write to portions triggers a new query and emission.
        val tables = arrayOf("portions")
        val callable = PortionQueryCallable(portionDao, query, 0)
        val portions = androidx.room.CoroutinesRoom.createFlow(portionDao.database, false, tables, callable)
        return portions.map { entities ->
            (entities as Iterable<PortionEntity>).map { mapper.map(PortionWithUnits(it, units)) as LiquidRequest }
        }
    }
}
