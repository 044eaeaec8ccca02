/*
 * Room migration whose single version code picks both the schema step and the work done: 1 moves 3
 * to 4, 2 moves 4 to 5, and any other code moves 2 to 3. Each branch changes the schema with raw
 * SQL, then passes a select query and a cursor callback to querySelect.
 */
package app.database.migration

import android.database.sqlite.SQLiteException
import app.db.migrations.DatabaseMigration
import androidx.sqlite.db.SupportSQLiteDatabase
import extensions.querySelect
import extensions.replaceTable
import androidx.room.migration.Migration
import java.time.LocalTime

internal class AppMigration(private val version: Int) : Migration(
    when (version) {
        1 -> 3
        2 -> 4
        else -> 2
    },
    when (version) {
        1 -> 4
        2 -> 5
        else -> 3
    },
) {
    override fun migrate(db: SupportSQLiteDatabase) {
        when (version) {
            0 -> {
                // Selecting the column is a probe: if the select succeeds, nothing else runs.
                try {
                    db.querySelect("SELECT portion_category FROM portions", CursorValueReader.stringReader)
                } catch (e: SQLiteException) {
                    // Existing rows get an empty category before DatabaseMigration kind 6 receives
                    // the selected rows.
                    db.execSQL("ALTER TABLE portions ADD COLUMN portion_category TEXT NOT NULL DEFAULT ''")
                    db.querySelect("SELECT id, liquid, liquid_type, millilitres FROM portions", DatabaseMigration(db, 6))
                }
            }
            1 -> {
                val epoch = LocalTime.of(7, 0)
                // 07:00 is 25,200,000,000,000 nanoseconds of day, and the ten-minute increment is
                // 600,000,000,000.
                val epochNanos = epoch.toNanoOfDay()
                val increment = LocalTime.of(0, 10).toNanoOfDay()
                db.execSQL("ALTER TABLE daily_history ADD COLUMN time INTEGER NOT NULL DEFAULT $epochNanos")
                db.querySelect("SELECT id, date, time FROM daily_history", DailyHistoryTimeUpdater(epochNanos, increment, db))
            }
            else -> {
                // The new table has the selected columns, a TEXT id and an is_synchronized flag
                // that defaults to 0.
                db.execSQL("CREATE TABLE uuid_daily_history(`id` TEXT NOT NULL PRIMARY KEY, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `value_ml` REAL NOT NULL, `value_oz` REAL NOT NULL, `value_with_hydration_oz` REAL NOT NULL, `value_with_hydration_ml` REAL NOT NULL, `sync_analytics` INTEGER NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `is_synchronized` INTEGER NOT NULL DEFAULT 0)")
                db.querySelect("SELECT id, date, time, value_ml, value_oz, value_with_hydration_oz, value_with_hydration_ml, sync_analytics, family, type FROM daily_history", DatabaseMigration(db, 7))
                db.replaceTable("uuid_daily_history", "daily_history")
            }
        }
    }
}
