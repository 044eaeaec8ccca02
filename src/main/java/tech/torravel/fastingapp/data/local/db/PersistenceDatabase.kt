/*
 * Declares the Room database type through which the app gets its data-access objects. Each
 * abstract accessor returns one DAO, and PersistenceDatabase_Impl overrides every one of them.
 */
package tech.torravel.fastingapp.data.local.db

import androidx.room.RoomDatabase
import app.database.impl.ReadInsightsContentfulIdDaoImpl
import app.database.impl.DailyStepsDaoImpl
import app.database.impl.DailyWeightDaoImpl
import app.database.impl.IngredientDao
import app.database.impl.OpenedCourseDao
import app.database.impl.SaveInsightsContentfulIdDaoImpl
import app.database.impl.SaveInsightsIdDaoImpl
import app.database.impl.TriggerBlockDao
import app.database.impl.TriggerDao
import app.database.impl.ReadInsightsIdDaoImpl
import app.database.impl.UserEntityDao

/**
 * Extends RoomDatabase, so opening, transactions and change tracking come from the library. The
 * eleven accessors here hold no tables of their own; the table list lives in the implementing
 * class.
 */
abstract class PersistenceDatabase : RoomDatabase() {
    abstract fun triggerBlockDao(): TriggerBlockDao
    abstract fun triggerDao(): TriggerDao
    abstract fun userDao(): UserEntityDao
    abstract fun dailyStepsDao(): DailyStepsDaoImpl
    abstract fun dailyWeightDao(): DailyWeightDaoImpl
    abstract fun ingredientDao(): IngredientDao
    abstract fun openedCourseDao(): OpenedCourseDao
    abstract fun readInsightsContentfulIdDao(): ReadInsightsContentfulIdDaoImpl
    abstract fun readInsightsIdDao(): ReadInsightsIdDaoImpl
    abstract fun saveInsightsContentfulIdDao(): SaveInsightsContentfulIdDaoImpl
    abstract fun saveInsightsIdDao(): SaveInsightsIdDaoImpl
}
