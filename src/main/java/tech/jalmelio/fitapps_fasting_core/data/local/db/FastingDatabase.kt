/*
 * Abstract Room database with two DAO accessors, which FastingDatabase_Impl implements with one
 * lazily built instance each.
 */
package tech.jalmelio.fitapps_fasting_core.data.local.db

import app.fasting5.FastingPlanDaoImpl
import app.fasting5.FastingRepository

abstract class FastingDatabase : androidx.room.RoomDatabase() {
    abstract fun fastingPlanDao(): FastingPlanDaoImpl

    abstract fun fastingDao(): FastingRepository
}
