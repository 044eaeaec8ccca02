/*
 * Reads liquids, liquid types and portions from the Room hydration database using hand-built SQL.
 * Each method takes a DAO from the database and acquires a RoomSQLiteQuery sized to its
 * placeholders. It binds arguments by 1-based index, then passes the query to
 * CoroutinesRoom.execute together with a callable that reads the cursor. The untyped result is
 * cast to the return type. Every query runs outside a transaction with its own CancellationSignal,
 * and nothing is kept between calls.
 */
package app.hydration.local

import android.content.Context
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import app.hydration.portion.LiquidFamilyQuery
import app.hydration.portion.LiquidTypeQuery
import app.hydration.portion.PortionQueryCallable
import hydration.entity.LiquidTypeEntity
import hydration.entity.PortionEntity
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

/**
 * Each method runs one suspend query on the hydration database with no mapping.
 */
class HydrationDataSource(
    val context: Context,
    val database: HydrationDatabase,
) {

    /**
     * True only when the liquid count is zero, meaning no liquids are stored.
     */
    suspend fun countLiquids(): Boolean{
        val dao = database.liquidDao()
        // The argument count is 0 because the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM liquids", 0)
        // `as` binds tighter than `==`, so the result is cast to Int first and then compared with
        // 0.
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), LiquidFamilyQuery(dao, query, 0)) as Int == 0
    }

    suspend fun getLiquidIdsByFamily(liquidFamily: String): Int {
        val dao = database.liquidDao()
        // The result is cast to a single Int, not a list.
        val query = RoomSQLiteQuery.acquire("SELECT id FROM liquids WHERE liquid_family=?", 1)
        // SQLite bind indices start at 1, so the only placeholder is slot 1.
        query.bindString(1, liquidFamily)
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), LiquidFamilyQuery(dao, query, 0)) as Int
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getLiquidTypes(liquidId: Int): List<LiquidTypeEntity> {
        val dao = database.liquidTypeDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM liquid_types WHERE liquid_id=?", 1)
        query.bindLong(1, liquidId.toLong())
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), LiquidTypeQuery(dao, query, 1)) as List<LiquidTypeEntity>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getLiquidsTypesByTypes(types: List<String>): List<LiquidTypeEntity> {
        val dao = database.liquidTypeDao()
        val builder = StringBuilder("SELECT * FROM liquid_types WHERE type IN (")
        // Writes one comma-separated "?" per element; three types give "... IN (?,?,?)".
        appendPlaceholders(builder, types.size)
        // Sizing the query by types.size gives every placeholder a bind slot.
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), types.size)
        // The index is shifted by one because bind slots are 1-based.
        types.forEachIndexed { index, type -> query.bindString(index + 1, type) }
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), LiquidTypeQuery(dao, query, 1)) as List<LiquidTypeEntity>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getPortionsByType(liquidType: String): List<PortionEntity> {
        val dao = database.portionDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM portions WHERE liquid_type=?", 1)
        query.bindString(1, liquidType)
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), PortionQueryCallable(dao, query, 2)) as List<PortionEntity>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getCustomPortions(liquid: String): List<PortionEntity> {
        val dao = database.portionDao()
        // Only rows flagged is_custom=1 are returned, so the single bound value is the liquid
        // name.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM portions WHERE liquid=? AND is_custom=1", 1)
        query.bindString(1, liquid)
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), PortionQueryCallable(dao, query, 2)) as List<PortionEntity>
    }
}
