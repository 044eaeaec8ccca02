package app.hydration2

import android.os.CancellationSignal
import dao.LiquidTypeDaoCallable
import hydration.entity.LiquidTypeEntity
import liquid.LiquidTypeRepository
import app.progress.HydrationMapper
import hydration.model.LiquidType

class GetLiquidTypeInteractor(
    @JvmField val repository: LiquidTypeRepository,
) {

    @JvmField
    val mapper = HydrationMapper(6)

    suspend operator fun invoke(type: String): LiquidType {
        val dao = repository.database.liquidTypeDao()
        // Looks up the single liquid type row with the given type.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM liquid_types WHERE type=?", 1)
        // Binds type to the first placeholder, so the value never enters the SQL text.
        query.bindString(1, type)
        val signal = CancellationSignal()
        // If the call yields null, for example when no row matches, this non-null cast throws.
        val entity = androidx.room.CoroutinesRoom.execute(dao.db, false, signal, LiquidTypeDaoCallable(dao, query, 2)) as LiquidTypeEntity
        return HydrationMapper.toLiquidType(entity)
    }
}
