/*
 * Cursor callback that stores the current row's integer id and its string in the shared map.
 */
package app.database.migration

import android.database.Cursor

// Both kinds load the same id-to-string pairs.
internal class CursorMapLoader(
    private val map: HashMap<Int, String>,
    private val kind: Int,
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val id = cursor.getInt(0)
        val category: String = cursor.getString(1)
        // A repeated id overwrites the earlier string.
        map[id] = category
    }
}
