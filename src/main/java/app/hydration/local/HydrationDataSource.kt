package app.hydration.local

import android.content.Context
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

/**
 * Each method forwards one suspend DAO call with no mapping.
 */
class HydrationDataSource(
    private val context: Context,
    private val database: HydrationDatabase,
) {

    /**
     * True only when liquidCount() is zero, meaning no liquids are stored.
     */
    suspend fun countLiquids(): Boolean{
        return database.liquidDao().liquidCount() == 0
    }

    suspend fun getLiquidIdsByFamily(liquidFamily: String): List<Int> {
        return database.liquidDao().getLiquidIdsByFamily(liquidFamily)
    }

    suspend fun getLiquidTypes(liquidId: Int): List<LiquidTypeRoom> {
        return database.liquidTypeDao().getLiquidTypes(liquidId)
    }

    suspend fun getPortionsByType(liquidType: String): List<PortionRoom> {
        return database.portionDao().getPortionsByType(liquidType)
    }

    suspend fun getCustomPortions(liquid: String): List<PortionRoom> {
        return database.portionDao().getCustomPortions(liquid)
    }
}
