/*
 * Loads the stored portions whose category matches any of the given amounts and converts each to a
 * LiquidRequest in the caller's unit system. The query text gets one placeholder per category, the
 * category strings are bound in the same order, and Room's suspending execute runs the query once
 * before each row is mapped.
 */
package app.hydration2

import android.os.CancellationSignal
import androidx.room.util.appendPlaceholders
import hydration.model.LiquidRequest
import hydration2.HydrationAmount
import hydration.entity.PortionEntity
import app.hydration.local.HydrationDataSource
import app.hydration.model.PortionWithUnits
import app.hydration.portion.PortionDao
import app.hydration.portion.PortionQueryCallable
import app.mapper.LiquidMapper
import units.UnitSystem

/** Use case: portions for a set of portion categories, mapped to user units. */
class PortionsByCategoryUseCase(val repository: HydrationDataSource) {

    val mapper = LiquidMapper(8)

    @Suppress("UNCHECKED_CAST")
    suspend fun portionsForCategories(
        categories: List<HydrationAmount>,
        units: UnitSystem,
    ): List<LiquidRequest> {
        val portionDao = repository.database.portionDao()
        val builder = StringBuilder()
        builder.append("SELECT * FROM portions WHERE portion_category IN (")
        val size = categories.size
        // Appends size comma-separated question marks, so three categories give "?,?,?" and the
        // placeholder count matches the argument count passed to acquire.
        appendPlaceholders(builder, size)
        val query = androidx.room.RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        // SQLite bind positions start at 1, so the first category fills placeholder 1 and the loop
        // order must follow the placeholders.
        var index = 1
        for (category in categories) {
            query.bindString(index, PortionDao.fromHydrationAmount(category))
            index++
        }
        val signal = CancellationSignal()
        val callable = PortionQueryCallable(portionDao, query, 2)
        val entities = androidx.room.CoroutinesRoom.execute(portionDao.database, false, signal, callable) as Iterable<PortionEntity>
        return entities.map { mapper.map(PortionWithUnits(it, units)) as LiquidRequest }
    }
}
