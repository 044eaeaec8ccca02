/*
 * Room row of daily_history: one logged drink keyed by a string id, with its day and time, volumes
 * in millilitres and ounces, family and type ids, and two flags.
 */
package hydration.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalTime

/**
 * GetHydrationHistoryInteractor watches this table and reads its distinct date column.
 */
@Entity(tableName = "daily_history")
data class DailyHistoryEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val date: LocalDate,
    @JvmField val time: LocalTime,
    @ColumnInfo(name = "value_ml") @JvmField val totalVolumeMilliliters: Float,
    @ColumnInfo(name = "value_oz") @JvmField val totalVolumeOunces: Float,
    @ColumnInfo(name = "value_with_hydration_oz") @JvmField val hydrationVolumeOunces: Float,
    @ColumnInfo(name = "value_with_hydration_ml") @JvmField val hydrationVolumeMilliliters: Float,
    @ColumnInfo(name = "sync_analytics") @JvmField val isDeleted: Boolean,
    @ColumnInfo(name = "family") @JvmField val liquidCategoryId: String,
    @ColumnInfo(name = "type") @JvmField val liquidTypeCategoryId: String,
    @ColumnInfo(name = "is_synchronized") @JvmField val isSynchronized: Boolean,
)
