package tech.torravel.fitapps_hydration.data.local.db

import androidx.room.RoomDatabase
import dao.DailyHistoryDao
import dao.LiquidDao
import dao.LiquidTypeDao
import app.hydration.portion.PortionDao

/**
 * HydrationDatabase_Impl creates each DAO lazily, once per instance, for schema version 5.
 */
internal abstract class HydrationDatabase : RoomDatabase() {
    abstract fun liquidDao(): LiquidDao

    abstract fun liquidTypeDao(): LiquidTypeDao

    abstract fun portionDao(): PortionDao

    abstract fun dailyHistoryDao(): DailyHistoryDao
}
