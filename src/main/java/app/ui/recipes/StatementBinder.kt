/*
 * Adapts Binder calls to either an SQLiteProgram or a plain argument list, chosen by mode. Each
 * bind method casts the stored delegate to the target of its branch and passes the value at the
 * given 1-based index.
 */
package app.ui.recipes

import android.database.sqlite.SQLiteProgram
import app.database.Binder

open class StatementBinder(delegate: SQLiteProgram) : Binder {
    // 0 — аргументы собираются в список, иначе — привязка к SQLiteProgram
    val mode: Int = 1
    /**
     * Typed Any so one field can hold either target; a delegate of the wrong type fails with
     * ClassCastException on first use.
     */
    val delegate: Any = delegate

    override fun bindDouble2(value: Double, index: Int) {
        when (mode) {
            0 -> bindToList(index, value)
            else -> (delegate as SQLiteProgram).bindDouble(index, value)
        }
    }

    override fun bindBlob2(value: ByteArray, index: Int) {
        when (mode) {
            0 -> bindToList(index, value)
            else -> (delegate as SQLiteProgram).bindBlob(index, value)
        }
    }

    override fun bindNull2(index: Int) {
        when (mode) {
            0 -> bindToList(index, null)
            else -> (delegate as SQLiteProgram).bindNull(index)
        }
    }

    override fun bindLong2(value: Long, index: Int) {
        when (mode) {
            0 -> bindToList(index, value)
            else -> (delegate as SQLiteProgram).bindLong(index, value)
        }
    }

    // Индексы привязки начинаются с 1; список дополняется null до нужной позиции
    @Suppress("UNCHECKED_CAST")
    fun bindToList(index: Int, value: Any?) {
        // Example: index 3 on an empty list appends nulls at positions 0 to 2, then sets position
        // 2; an index below 1 gives a negative position and the set throws.
        val position = index - 1
        val args = delegate as MutableList<Any?>
        if (position >= args.size) {
            for (i in args.size..position) {
                args.add(null)
            }
        }
        args[position] = value
    }

    override fun close() {
        when (mode) {
            0 -> Unit
            else -> (delegate as SQLiteProgram).close()
        }
    }

    /**
     * Unlike the other bind methods, this one takes the index before the value.
     */
    override fun bindString2(index: Int, value: String) {
        when (mode) {
            0 -> bindToList(index, value)
            else -> (delegate as SQLiteProgram).bindString(index, value)
        }
    }
}
