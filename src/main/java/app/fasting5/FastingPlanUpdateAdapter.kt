package app.fasting5

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import fasting.entity.FastingConverters
import fasting.entity.FastingPlanEntity
import java.time.LocalTime

/**
 * The fasting_plans branch (kind 1) of the UpdateAdapter hub: a full-row update by id.
 */
class FastingPlanUpdateAdapter(val dao: Any, database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String {
        return "UPDATE OR ABORT `fasting_plans` SET `id` = ?,`fasting_window` = ?,`eating_window` = ?,`level` = ?,`eating_start_time` = ?,`eating_end_time` = ?,`is_selected` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        val plan = value as FastingPlanEntity
        with (statement) {
        statement.bindLong(1, plan.id.toLong())
        statement.bindLong(2, plan.fastingWindow.toLong())
        statement.bindLong(3, plan.eatingWindow.toLong())
        plan.level.let{ bindString(4, it) }
        // The time converter runs twice per column, once for the null check and once for the
        // value. A null result stores NULL.
        if ((fun(value: LocalTime): String? {return FastingConverters.fromLocalTime(value)
        }(plan.eatingStartTime)) == null) { bindNull(5) } else { bindString(5, (fun(value: LocalTime): String? {return FastingConverters.fromLocalTime(value)
        }(plan.eatingStartTime))!!) }
        if ((fun(value: LocalTime): String? {return FastingConverters.fromLocalTime(value)
        }(plan.eatingEndTime)) == null) { bindNull(6) } else { bindString(6, (fun(value: LocalTime): String? {return FastingConverters.fromLocalTime(value)
        }(plan.eatingEndTime))!!) }
        statement.bindLong(7, if (plan.isSelected) 1L else 0L)
        // Index 8 is the WHERE key. It is the same id that was bound at index 1.
        statement.bindLong(8, plan.id.toLong())
        }
    }
}
