package extensions

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs sql and hands each row of the result to block; the cursor is closed afterwards.
 */
fun SupportSQLiteDatabase.querySelect(sql: String, block: (Cursor) -> Unit) {
    query(sql).use { cursor ->
        while (cursor.moveToNext()) block(cursor)
    }
}

// Drops the target table and moves the source table into its place.
fun androidx.sqlite.db.SupportSQLiteDatabase.replaceTable(from: String, to: String) {
    // The rename needs the target name to be free, so the drop must come first. DROP TABLE has no
    // IF EXISTS here, so the target table must already exist. Both names are joined into the SQL
    // unquoted, so they must be plain identifiers.
    execSQL("DROP TABLE " + to)
    execSQL("ALTER TABLE $from RENAME TO $to")
}
