package tech.torravel.fastingapp.data.local.db

import androidx.room.RoomDatabase
import app.database.impl.DailyStepsDaoImpl
import app.database.impl.DailyStepsDaoImpl2
import app.database.impl.DailyWeightDaoImpl
import app.database.impl.IngredientDao
import app.database.impl.OpenedCourseDao
import app.database.impl.SaveInsightsContentfulIdDaoImpl
import app.database.impl.SaveInsightsIdDaoImpl
import app.database.impl.TriggerBlockDao
import app.database.impl.TriggerDao
import app.database.impl.UserDao
import app.database.impl.UserEntityDao

/**
 * Room database with one abstract accessor per DAO. The generated implementation creates each DAO
 * on first request and returns that same instance afterwards.
 */
abstract class PersistenceDatabase : RoomDatabase() {
    abstract fun getInsightsDao(): TriggerBlockDao
    abstract fun getTriggerBlockDao(): TriggerDao
    abstract fun getUserDao(): UserEntityDao
    abstract fun getDailyStepsDao(): DailyStepsDaoImpl2
    abstract fun getDailyWeightDao(): DailyWeightDaoImpl
    abstract fun getSaveInsightsDao(): IngredientDao
    abstract fun getReadInsightsDao(): OpenedCourseDao
    abstract fun getAllergyDao(): DailyStepsDaoImpl
    abstract fun getOpenedCoursesDao(): UserDao
    abstract fun getIngredientDao(): SaveInsightsContentfulIdDaoImpl
    abstract fun getTriggerDao(): SaveInsightsIdDaoImpl
}
