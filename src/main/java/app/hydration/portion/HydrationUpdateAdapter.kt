/*
 * Room updates rows of the three hydration tables through this one adapter class. createQuery
 * picks the UPDATE by kind, and bind casts the entity to the type that kind expects and fills the
 * placeholders. Every statement sets the id column and then matches the same id in WHERE, so the
 * key is written back unchanged. UPDATE OR ABORT stops the statement and undoes its changes when a
 * constraint fails.
 */
package app.hydration.portion

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import hydration.entity.LiquidEntity
import hydration.entity.LiquidTypeEntity
import hydration.entity.PortionEntity

/**
 * The update adapters of the hydration DAOs, taken out of app.database2.UpdateAdapter with their
 * kinds: 13 liquids, 14 liquid_types, and any other kind portions.
 */
class HydrationUpdateAdapter(val dao: Any, database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String {
        return when(kind) {
        13 -> "UPDATE OR ABORT `liquids` SET `id` = ?,`liquid_family` = ? WHERE `id` = ?"
        14 -> "UPDATE OR ABORT `liquid_types` SET `id` = ?,`liquid_id` = ?,`type` = ?,`hydration` = ?,`calories_in_100_ml` = ?,`fasting_appropriate` = ?,`is_selected` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `portions` SET `id` = ?,`liquid` = ?,`liquid_type` = ?,`millilitres` = ?,`ounces` = ?,`is_custom` = ?,`is_selected` = ?,`portion_category` = ? WHERE `id` = ?"
        }
    }

    /**
     * Placeholders are bound in the same order as the SET list, with the WHERE key last.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
        13 -> {
        // An entity of another type fails this cast with ClassCastException.
        val liquid = value as LiquidEntity
        with (statement) {
        // The numeric id is widened to Long for bindLong, and the WHERE key at index 3 is the same
        // id.
        statement.bindLong(1, liquid.id.toLong())
        // Inside with(statement), bindString is the statement's own method.
        liquid.liquidCategoryId.let{ bindString(2, it) }
        statement.bindLong(3, liquid.id.toLong())
        }
        }
        14 -> {
        val liquidType = value as LiquidTypeEntity
        with (statement) {
        statement.bindLong(1, liquidType.id.toLong())
        statement.bindLong(2, liquidType.liquidId.toLong())
        liquidType.liquidTypeCategoryId.let{ bindString(3, it) }
        // hydration is bound as a REAL and the calorie count as an INTEGER.
        statement.bindDouble(4, liquidType.hydration.toDouble())
        statement.bindLong(5, liquidType.caloriesPer100ml.toLong())
        // fastingAppropriate and isSelected become 1 or 0.
        statement.bindLong(6, if (liquidType.fastingAppropriate) 1L else 0L)
        statement.bindLong(7, if (liquidType.isSelected) 1L else 0L)
        statement.bindLong(8, liquidType.id.toLong())
        }
        }
        else -> {
        val portion = value as PortionEntity
        with (statement) {
        statement.bindLong(1, portion.id.toLong())
        portion.liquidCategoryId.let{ bindString(2, it) }
        portion.liquidTypeCategoryId.let{ bindString(3, it) }
        // millilitres and ounces are bound as they are, and neither is converted from the other.
        statement.bindDouble(4, portion.millilitres)
        statement.bindDouble(5, portion.ounces)
        statement.bindLong(6, if (portion.isCustom) 1L else 0L)
        statement.bindLong(7, if (portion.isSelected) 1L else 0L)
        // The portion category is converted to a string and bound without a null check.
        bindString(8, PortionDao.fromHydrationAmount(portion.portionCategory))
        // Index 9 is the WHERE key.
        statement.bindLong(9, portion.id.toLong())
        }
        }
        }
    }
}
