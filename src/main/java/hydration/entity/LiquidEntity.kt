package hydration.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "liquids")
data class LiquidEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int = 0,
    @ColumnInfo(name = "liquid_family") @JvmField val liquidCategoryId: String,
)
