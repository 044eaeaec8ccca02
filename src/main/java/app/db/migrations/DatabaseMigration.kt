/*
 * Migrates database rows to a new schema, one row per call. caseIndex picks one of eight
 * conversions, and each one reads the cursor's columns by position and writes through the shared
 * SupportSQLiteDatabase. Most branches copy the current row into a replacement table, turning text
 * dates into epoch milliseconds or giving rows fresh UUID keys; the others update rows in place.
 * The object is itself a (Cursor) -> Unit, so the query that feeds it must return columns in the
 * order each branch reads them.
 */
package app.db.migrations

import android.content.ContentValues
import android.database.Cursor
import app.util.generateUuid
import androidx.sqlite.db.SupportSQLiteDatabase
import app.pedometer.util.DATE_FORMATTER
import app.sync4.DateUtils.toEpochMillis
import app.sync4.DateUtils.toLocalDate
import hydration2.HydrationAmount
import hydration2.LiquidLookup
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID

/**
 * caseIndex selects the branch in migrate; any value outside 0 to 6 falls through to the daily
 * history copy.
 */
class DatabaseMigration(
    private val database: SupportSQLiteDatabase,
    private val caseIndex: Int,
) : (Cursor) -> Unit {
    /**
     * Delegates to migrate so the object can be passed wherever a cursor callback function is
     * expected.
     */
    override fun invoke(p1: Cursor) {
        migrate(p1)
    }

    fun migrate(cursor: Cursor) {
        when (caseIndex) {
            // Recomputes portion_category for one portion row from its liquid and its volume in
            // millilitres.
            6 -> {
                val id = cursor.getInt(0)
                val liquide = cursor.getString(1)
                val value = cursor.getString(2)
                val volume = cursor.getFloat(3)

                // For alcohol, the drink name in column 2 is the lookup key; otherwise column 1
                // is. The volume is truncated, so 330.9 ml is looked up as 330.
                val portionCategory: HydrationAmount? = when (liquide) {
                    "alcohol" -> {
                        LiquidLookup.findByLiquidAndVolume(
                            ml = volume.toInt(),
                            liquid = value
                        )
                    }
                    else -> {
                        LiquidLookup.findByLiquidAndVolume(
                            ml = volume.toInt(),
                            liquid = liquide
                        )
                    }
                }

                database.update(
                    table = "portions",
                    conflictAlgorithm = 5,
                    values = ContentValues().apply {
                        // When the lookup returns null, the portion is marked CUSTOM_AMOUNT_SET.
                        put(
                            "portion_category",
                            portionCategory?.name ?: "CUSTOM_AMOUNT_SET"
                        )
                    },
                    "id=?",
                    arrayOf(id)
                )
            }

            // Copies one user row into new_users; only the columns checked with isNull may be
            // null, and the rest are read directly.
            5 -> {
                val id = cursor.getInt(0)
                val name = if (cursor.isNull(1)) null else cursor.getString(1)
                val email = if (cursor.isNull(2)) null else cursor.getString(2)
                val gender = cursor.getString(3)
                val age = cursor.getInt(4)
                val units = cursor.getString(5)
                val height = if (cursor.isNull(6)) null else cursor.getDouble(6)
                val start_weight = cursor.getDouble(7)
                val target_weight = cursor.getDouble(8)
                val weight = if (cursor.isNull(9)) null else cursor.getDouble(9)
                val goal = if (cursor.isNull(10)) null else cursor.getString(10)
                val daily_step_goal = cursor.getInt(11)
                val activity_level = cursor.getString(12)
                val fitness_level = if (cursor.isNull(13)) null else cursor.getString(13)
                val is_paid = cursor.getInt(14)
                val validation_status = cursor.getString(15)
                // created_at is text in the old row, is parsed with DATE_FORMATTER and is written
                // as epoch milliseconds; a string that does not match the formatter throws
                // DateTimeParseException.
                val created_at = LocalDate.parse(cursor.getString(16), DATE_FORMATTER)
                val hydration_goal_ml = if (cursor.isNull(17)) null else cursor.getDouble(17)
                val has_password = cursor.getInt(18)
                val consent_marketing = if (cursor.isNull(19)) null else cursor.getInt(19)
                val platform = cursor.getInt(20)

                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with the same
                // key is replaced instead of failing the insert; the other inserts pass the same
                // value.
                database.insert(
                    table = "new_users",
                    conflictAlgorithm = 5,
                    values = ContentValues().apply {
                        put("id", id)
                        put("name", name)
                        put("email", email)
                        put("gender", gender)
                        put("age", age)
                        put("units", units)
                        put("height", height)
                        put("start_weight", start_weight)
                        put("target_weight", target_weight)
                        put("weight", weight)
                        put("goal", goal)
                        put("daily_step_goal", daily_step_goal)
                        put("activity_level", activity_level)
                        put("is_paid", is_paid)
                        put("fitness_level", fitness_level)
                        put("validation_status", validation_status)
                        put("created_at", created_at.toEpochMillis())
                        put("hydration_goal_ml", hydration_goal_ml)
                        put("has_password", has_password)
                        put("consent_marketing", consent_marketing)
                        put("platform", platform)
                    }
                )
            }

            // A daily steps row gets the same text-to-milliseconds date conversion, and no id
            // column is copied.
            4 -> {
                val steps_date = LocalDate.parse(cursor.getString(0), DATE_FORMATTER)
                val steps = cursor.getLong(1)
                val calories = cursor.getDouble(2)
                val distance = cursor.getDouble(3)
                val time = cursor.getInt(4)

                database.insert(
                    table = "new_daily_steps",
                    conflictAlgorithm = 5,
                    values = ContentValues().apply {
                        put("steps_date", steps_date.toEpochMillis())
                        put("steps", steps)
                        put("calories", calories)
                        put("distance", distance)
                        put("time", time)
                    }
                )
            }

            // For daily weight, the text date becomes epoch milliseconds and the weight is copied
            // unchanged.
            3 -> {
                val weight_date = LocalDate.parse(cursor.getString(0), DATE_FORMATTER)
                val weight = cursor.getFloat(1)

                database.insert(
                    table = "new_daily_weight",
                    conflictAlgorithm = 5,
                    values = ContentValues().apply {
                        put("weight_date", weight_date.toEpochMillis())
                        put("weight", weight)
                    }
                )
            }

            // The other branches read only the row the cursor currently points at, but this one
            // rewinds to the first row and walks the whole cursor, giving each daily_weight row a
            // created_at of 08:00 on its weight_date day.
            2 -> {
                if (cursor.moveToFirst()) {
                    do {
                        val weight_date = cursor.getLong(0)
                        // weight_date is already epoch milliseconds here; converting it to a
                        // LocalDate drops the time of day, so every reading on the same day maps
                        // to the same 08:00 timestamp.
                        val created_at = weight_date.toLocalDate().atTime(LocalTime.of(8, 0))

                        // Both values are Long and are interpolated into the statement, and each
                        // update touches every row that shares this weight_date.
                        database.execSQL(
                            sql = "UPDATE daily_weight SET created_at = ${created_at.toEpochMillis()} WHERE weight_date = ${weight_date}"
                        )
                    } while (cursor.moveToNext())
                }
            }

            // Copies a fasting row into new_fasting under a newly generated id with
            // is_synchronized 0; the old id in column 0 is not carried over.
            1 -> {
                database.insert(
                    table = "new_fasting",
                    conflictAlgorithm = 5,
                    values = ContentValues().apply {
                        put("id", generateUuid())
                        put("is_synchronized", 0)
                        put("start_fasting_date", cursor.getLong(1))
                        put("end_fasting_date", cursor.getLong(2))
                        put("fast_duration", cursor.getInt(3))
                        put("fasting_plan_id", cursor.getInt(4))
                        put("emoji", cursor.getString(5))
                    }
                )
            }

            // Sets end_fasting_date to the start time plus the stored duration; for example, a
            // start of 1000 and a duration of 3600000 give 3601000.
            0 -> {
                val id = cursor.getInt(0)
                val startFastingDate: Long = cursor.getLong(1)
                val fastDurationInMilliseconds: Long = cursor.getLong(2)
                val endFastingDate: Long = startFastingDate + fastDurationInMilliseconds
                database.update(
                    table = "fasting",
                    conflictAlgorithm = 5,
                    values = ContentValues().apply {
                        put("end_fasting_date", endFastingDate)
                    },
                    "id=?",
                    arrayOf(id)
                )
            }

            else -> {
                // History rows also get a fresh random UUID in place of column 0 and start with
                // is_synchronized 0.
                val contentValues = ContentValues()
                val id = UUID.randomUUID().toString()
                contentValues.put("id", id)
                contentValues.put("date", cursor.getLong(1))
                contentValues.put("time", cursor.getLong(2))
                contentValues.put("value_ml", cursor.getFloat(3))
                contentValues.put("value_oz", cursor.getFloat(4))
                contentValues.put("value_with_hydration_oz", cursor.getFloat(5))
                contentValues.put("value_with_hydration_ml", cursor.getFloat(6))
                contentValues.put("sync_analytics", cursor.getInt(7))
                contentValues.put("family", cursor.getString(8))
                contentValues.put("type", cursor.getString(9))
                contentValues.put("is_synchronized", 0)
                database.insert("uuid_daily_history", 5, contentValues)
            }

        }


    }
}
