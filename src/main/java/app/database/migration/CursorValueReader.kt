/*
 * Cursor callback that reads column 0 of the current row and discards the value.
 */
package app.database.migration

import android.database.Cursor

internal class CursorValueReader(private val kind: Int) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        // Kind 0 reads an int, and every other kind reads a string.
        when (kind) {
            0 -> cursor.getInt(0)
            else -> cursor.getString(0)
        }
    }

    companion object {
        @JvmField
        val intReader: CursorValueReader = CursorValueReader(0)
        @JvmField
        val stringReader: CursorValueReader = CursorValueReader(1)
    }
}
