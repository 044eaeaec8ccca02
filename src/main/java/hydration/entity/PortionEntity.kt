/*
 * Room row of portions: a serving of one liquid type, stored in both millilitres and ounces.
 */
package hydration.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import hydration2.HydrationAmount

/**
 * Family and type are referenced by string category ids; millilitres, ounces and isSelected are
 * vars, so a portion can be resized or selected in place.
 */
@Entity(tableName = "portions")
data class PortionEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @ColumnInfo(name = "liquid") @JvmField val liquidCategoryId: String,
    @ColumnInfo(name = "liquid_type") @JvmField val liquidTypeCategoryId: String,
    @JvmField var millilitres: Double,
    @JvmField var ounces: Double,
    @ColumnInfo(name = "is_custom") @JvmField val isCustom: Boolean,
    @ColumnInfo(name = "is_selected") @JvmField var isSelected: Boolean,
    @ColumnInfo(name = "portion_category") @JvmField val portionCategory: HydrationAmount,
)
