package app.hydration.portion

import androidx.room.CoroutinesRoom
import hydration.entity.PortionEntity
import java.util.concurrent.Callable
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

/**
 * The portions DAO's replacing insert (PortionInsertAdapter's REPLACE variant): GetLiquidHistoryInteractor writes
 * the re-selected portions over the stored rows, which insertAll (OR IGNORE) would leave as they were.
 */
suspend fun PortionDao.insertPortions(portions: List<PortionEntity>) {
    val adapter = PortionInsertAdapter(this, database as HydrationDatabase, 1)
    CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Runnable { adapter.insert(portions) }) })
}
