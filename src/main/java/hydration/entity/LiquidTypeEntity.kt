/*
 * Room row of liquid_types: one drink type of a liquid family, linked by liquid_id.
 */
package hydration.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isSelected is the only var, so the stored selection can be flipped in place; the other fields
 * describe the drink.
 */
@Entity(tableName = "liquid_types")
data class LiquidTypeEntity(
    @JvmField val hydration: Float,
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @ColumnInfo(name = "liquid_id") @JvmField val liquidId: Int,
    @ColumnInfo(name = "calories_in_100_ml") @JvmField val caloriesPer100ml: Int,
    @ColumnInfo(name = "type") @JvmField val liquidTypeCategoryId: String,
    @ColumnInfo(name = "fasting_appropriate") @JvmField val fastingAppropriate: Boolean,
    @ColumnInfo(name = "is_selected") @JvmField var isSelected: Boolean,
)
