/*
 * Declares the Room database's four DAO accessors. HydrationDatabase_Impl creates the four tables
 * at schema version 5 and builds each DAO lazily, returning the same instance on later calls.
 */
package tech.torravel.fitapps_hydration.data.local.db

import androidx.room.RoomDatabase
import app.hydration.portion.DailyHistoryDaoImpl
import app.hydration.portion.LiquidDaoImpl
import app.hydration.portion.LiquidTypeDaoImpl
import app.hydration.portion.PortionDao

abstract class HydrationDatabase : RoomDatabase() {
    abstract fun liquidDao(): LiquidDaoImpl

    abstract fun liquidTypeDao(): LiquidTypeDaoImpl

    abstract fun portionDao(): PortionDao

    abstract fun dailyHistoryDao(): DailyHistoryDaoImpl
}
