/*
 * Gives every daily_history row a time of day by walking the cursor from its first row and running
 * one UPDATE per id.
 */
package app.database.migration

import android.database.Cursor
import app.sync4.epochMillisToLocalDate
import java.time.LocalDate

// Rows sharing a date get times spaced by increment, starting at epochNanos.
internal class DailyHistoryTimeUpdater(
    private val epochNanos: Long,
    private val increment: Long,
    db: androidx.sqlite.db.SupportSQLiteDatabase,
) : (Cursor) -> Unit {
    private val db: androidx.sqlite.db.SupportSQLiteDatabase = db

    override fun invoke(cursor: Cursor) {
        // An empty cursor writes nothing.
        if (!cursor.moveToFirst()) return
        var lastDate: LocalDate? = null
        var time = epochNanos
        while (true) {
            val id = cursor.getInt(0)
            val date = cursor.getLong(1).epochMillisToLocalDate()
            // Only the previous row's date is compared, so three consecutive rows on one date get
            // 07:00, 07:10 and 07:20 with the migration's values, and a new date resets to
            // epochNanos.
            time = if (date == lastDate) {
                time + increment
            } else {
                epochNanos
            }
            val sql = "UPDATE daily_history SET time = $time WHERE id = $id"
            db.execSQL(sql)

            lastDate = date
            if (!cursor.moveToNext()) break
        }
    }
}
