package app.hydration.portion

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import hydration.entity.LiquidEntity

/**
 * The liquids DAO's families query. It is a Kotlin extension because Kotlin callers cannot call a
 * suspend member of the Java LiquidDaoImpl. Rows are read by LiquidFamilyQuery kind 1.
 */
@Suppress("UNCHECKED_CAST")
suspend fun LiquidDaoImpl.getAllLiquidFamiliesWithPortions(): List<LiquidEntity> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM liquids", 0)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), LiquidFamilyQuery(this, query, 1)) as List<LiquidEntity>
}
