/*
 * Runs a RoomSQLiteQuery on repository.database and turns its cursor into a single value whose
 * shape depends on queryType, so the Any? that call() returns has to be cast by the caller to
 * match the type the object was built with. call() hands each type to readList, readFloat, readInt
 * or an inline Boolean read; each path opens a new cursor, reads it, and closes it in a finally
 * block. sqLiteQuery is the state shared between those read paths and finalize: for types 0 to 14
 * exactly one of them calls release() on it, and for any other type neither does.
 */
package app.hydration.portion

import android.database.Cursor
import androidx.room.util.query
import hydration.entity.DailyHistoryEntity
import hydration.volume.DailyVolume
import java.time.LocalTime
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery

/**
 * Runs one of the [DailyHistoryDaoImpl] queries, selected by [queryType].
 */
class CursorQuery(
    private val repository: DailyHistoryDaoImpl,
    private val sqLiteQuery: RoomSQLiteQuery,
    val queryType: Int
): Callable<Any?> {

    /**
     * Reads column 0 of the first row as an Int, and an empty result gives 0. Type 13 calls
     * sqLiteQuery.release() in its finally. Every other type takes the else branch, which does not.
     */
    fun readInt(): Int? {
        // Both branches read the first row the same way and differ only in whether the finally
        // also releases sqLiteQuery, so any change to how the value is read has to be made in both
        // places.
        when (queryType) {
            13 -> {
                // query runs sqLiteQuery and returns a cursor positioned before the first row; it
                // is opened outside the try, so if query itself throws there is no cursor to close
                // and this branch's finally, release included, never runs.
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: Int
                try {
                    // moveToFirst returns false on an empty result, which yields 0 instead of an
                    // exception; only the first row counts, so a result holding rows 7 and 9 gives
                    // 7, and a stored 0 looks the same as no row.
                    _result = if (_cursor.moveToFirst()) {
                        try {
                            _cursor.getInt(0)
                        } catch (e: Throwable) {
                            // The exception is rethrown unchanged, so it reaches the caller only
                            // after the outer finally has closed the cursor and released the
                            // query.
                            throw e
                        }
                    } else {
                        0
                    }
                }
                finally {
                    _cursor.close()
                    // Being in finally after close(), the release also happens when getInt throws.
                    sqLiteQuery.release()
                }
                // _result is a val assigned once inside the try, so reaching this return means the
                // try finished normally.
                return _result
            }
            else -> {
                // From call(), this branch serves type 14 and every value outside 0 to 13; of
                // these, only 14 has its query released later by finalize.
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: Int
                try {
                    // Same first-row rule as type 13: rows 4 and 2 give 4, and an empty cursor
                    // gives 0.
                    _result = if (_cursor.moveToFirst()) {
                        try {
                            _cursor.getInt(0)
                        } catch (e: Throwable) {
                            throw e
                        }
                    } else {
                        0
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }
        }
    }

    /**
     * Reads column 0 of the first row as a Float. Types 1, 4, 5 and 6 return 0.0f when there is no
     * row. Types 2 and 3 return null both when there is no row and when the column is SQL NULL.
     * Only types 1 and 4 call sqLiteQuery.release() here.
     */
    fun readFloat(): Float? {
        // Branches match on constant values, so their order in the source, with 4 placed after 5,
        // has no effect on which one runs.
        when (queryType) {
            1 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                // _result is a non-null Float, so types 1, 4, 5 and 6 never return null even
                // though readFloat is declared to return Float?.
                val _result: Float
                try {
                    // An empty result gives 0.0f, so for these types a caller cannot tell a
                    // missing row from a stored zero; types 2 and 3 handle it differently.
                    _result = if (_cursor.moveToFirst()) {
                        try {
                            // No isNull check precedes getFloat in this branch, so a NULL in
                            // column 0 is left to the cursor's own conversion rather than mapped
                            // to null.
                            _cursor.getFloat(0)
                        } catch (e: Throwable) {
                            throw e
                        }
                    } else {
                        0.0f
                    }
                }
                finally {
                    _cursor.close()
                    sqLiteQuery.release()
                }
                return _result
            }
            // Types 2 and 3 use Float? so that absence can be reported separately from a real
            // value of 0.0f.
            2 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: Float?
                try {
                    _result = if (_cursor.moveToFirst()) {
                        // isNull is checked before getFloat so SQL NULL becomes Kotlin null; for
                        // instance an aggregate such as MAX over zero matching rows yields one row
                        // holding NULL, and that case ends here as null rather than 0.0f.
                        if (_cursor.isNull(0)) {
                            null
                        } else {
                            try {
                                _cursor.getFloat(0)
                            } catch (e: Throwable) {
                                throw e
                            }
                        }
                    } else {
                        // No row at all also gives null, so callers get the same answer for an
                        // empty cursor and for a NULL column.
                        null
                    }
                }
                finally {
                    // Types 2 and 3 leave sqLiteQuery.release() to finalize.
                    _cursor.close()
                }
                return _result
            }
            // Type 3 repeats type 2 line for line, so a change to the null handling in one has to
            // be copied to the other.
            3 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: Float?
                try {
                    _result = if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            null
                        } else {
                            try {
                                _cursor.getFloat(0)
                            } catch (e: Throwable) {
                                throw e
                            }
                        }
                    } else {
                        null
                    }
                }
                finally {
                    _cursor.close()
                }
                return _result
            }
            // Types 5 and 6 read like type 1 but leave sqLiteQuery.release() to finalize.
            5 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: Float
                try {
                    _result = if (_cursor.moveToFirst()) {
                        try {
                            _cursor.getFloat(0)
                        } catch (e: Throwable) {
                            throw e
                        }
                    } else {
                        0.0f
                    }
                }
                finally {
                    _cursor.close()
                }
                return _result
            }
            // Type 4 repeats type 1 exactly, including the release() call in its finally.
            4 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: Float
                try {
                    _result = if (_cursor.moveToFirst()) {
                        try {
                            _cursor.getFloat(0)
                        } catch (e: Throwable) {
                            throw e
                        }
                    } else {
                        0.0f
                    }
                }
                finally {
                    _cursor.close()
                    sqLiteQuery.release()
                }
                return _result
            }
            else -> {
                // From call() only type 6 reaches this else branch; it returns 0.0f for an empty
                // result, like types 1, 4 and 5.
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: Float
                try {
                    _result = if (_cursor.moveToFirst()) {
                        try {
                            _cursor.getFloat(0)
                        } catch (e: Throwable) {
                            throw e
                        }
                    } else {
                        0.0f
                    }
                }
                finally {
                    _cursor.close()
                }
                return _result
            }
        }
    }

    /**
     * Opens a fresh cursor and builds a new list with one element per row. Only types 10 and 11
     * call sqLiteQuery.release() here.
     */
    @kotlin.jvm.Throws(java.lang.Exception::class)
    fun readList(): ArrayList<*> {
        // Each branch builds a different element type behind the ArrayList<*> return: type 0 gives
        // LocalDate values, 7, 10 and 11 give DailyHistoryEntity rows, and 8 and 9 give
        // DailyVolume rows.
        when (queryType) {
            0 -> {
                // Type 0 reads only column 0 of each row as a date; any further columns in the
                // result are ignored.
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: ArrayList<java.time.LocalDate>
                try {
                    // The list is presized with getCount(), and moveToNext from the starting
                    // position before the first row visits each row once; an empty cursor gives an
                    // empty list rather than null.
                    _result = ArrayList<java.time.LocalDate>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmp: java.time.LocalDate?
                        val _tmp_1: Long?
                        if (_cursor.isNull(0)) {
                            // A SQL NULL is passed on as a null Long, so dateConverter decides
                            // what a missing date becomes.
                            _tmp_1 = null
                        } else {
                            _tmp_1 = try {
                                _cursor.getLong(0)
                            } catch (e2: Throwable) {
                                throw e2
                            }
                        }
                        // The stored Long goes through dateConverter; a null result throws just
                        // below, which ends the whole read, so the caller receives no partial list
                        // even though finally still closes the cursor.
                        _tmp = repository.dateConverter.toLocalDate(_tmp_1)
                        if (_tmp == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        }
                        // Dates are appended in cursor order, so any ordering of the list comes
                        // from the query itself.
                        _result.add(_tmp)
                    }
                } finally {
                    _cursor.close()
                }
                // The returned list is new for every call, and no reference to it is kept in this
                // class.
                return _result
            }
            // Type 7 resolves all eleven DailyHistoryEntity columns by name before reading any
            // row.
            7 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: ArrayList<DailyHistoryEntity>
                try {
                    // Because lookups are by name and happen once before the loop, the query may
                    // return the columns in any order; a missing column makes
                    // getColumnIndexOrThrow throw before any row is read, and the cursor is still
                    // closed by finally.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                    // The time column is resolved the same way; its stored Long is decoded below
                    // with LocalTime.ofNanoOfDay.
                    val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                    val _cursorIndexOfValueMl: Int = getColumnIndexOrThrow(_cursor, "value_ml")
                    val _cursorIndexOfValueOz: Int = getColumnIndexOrThrow(_cursor, "value_oz")
                    val _cursorIndexOfValueWithHydrationOz: Int =
                        getColumnIndexOrThrow(_cursor, "value_with_hydration_oz")
                    val _cursorIndexOfValueWithHydrationMl: Int =
                        getColumnIndexOrThrow(_cursor, "value_with_hydration_ml")
                    // sync_analytics and is_synchronized are integer columns read with getInt and
                    // compared with zero below.
                    val _cursorIndexOfSyncAnalytics: Int =
                        getColumnIndexOrThrow(_cursor, "sync_analytics")
                    val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfIsSynchronized: Int =
                        getColumnIndexOrThrow(_cursor, "is_synchronized")
                    _result = ArrayList<DailyHistoryEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DailyHistoryEntity
                        val _tmpId: String
                        _tmpId = try {
                            // The id is read as a String with no isNull check, unlike the date and
                            // time columns.
                            _cursor.getString(_cursorIndexOfId)
                        } catch (e3: Throwable) {
                            throw e3
                        }
                        val _tmpDate: java.time.LocalDate?
                        val _tmp_1: Long?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = try {
                                _cursor.getLong(_cursorIndexOfDate)
                            } catch (e4: Throwable) {
                                throw e4
                            }
                        }
                        // The date column follows the same rule as type 0: the stored Long goes
                        // through dateConverter and a null result stops the whole read.
                        _tmpDate = repository.dateConverter.toLocalDate(_tmp_1)
                        if (_tmpDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        }
                        val _tmpTime: java.time.LocalTime?
                        val _tmp_2: Long?
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = try {
                                _cursor.getLong(_cursorIndexOfTime)
                            } catch (e5: Throwable) {
                                throw e5
                            }
                        }
                        // The time column stores nanoseconds of the day
                        _tmpTime = if (_tmp_2 != null) LocalTime.ofNanoOfDay(_tmp_2) else null
                        // A NULL time column throws here, so each row read must carry both a date
                        // and a time.
                        if (_tmpTime == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                        }
                        val _tmpValueMl: Float
                        _tmpValueMl = try {
                            // The four float columns are read without isNull checks, straight into
                            // non-null Floats.
                            _cursor.getFloat(_cursorIndexOfValueMl)
                        } catch (e6: Throwable) {
                            throw e6
                        }
                        val _tmpValueOz: Float
                        _tmpValueOz = try {
                            _cursor.getFloat(_cursorIndexOfValueOz)
                        } catch (e7: Throwable) {
                            throw e7
                        }
                        val _tmpValueWithHydrationOz: Float
                        _tmpValueWithHydrationOz = try {
                            _cursor.getFloat(_cursorIndexOfValueWithHydrationOz)
                        } catch (e8: Throwable) {
                            throw e8
                        }
                        val _tmpValueWithHydrationMl: Float
                        _tmpValueWithHydrationMl = try {
                            _cursor.getFloat(_cursorIndexOfValueWithHydrationMl)
                        } catch (e9: Throwable) {
                            throw e9
                        }
                        val _tmpSyncAnalytics: Boolean
                        val _tmp: Int
                        _tmp = try {
                            _cursor.getInt(_cursorIndexOfSyncAnalytics)
                        } catch (e10: Throwable) {
                            throw e10
                        }
                        // Integer flags become Boolean by comparing with zero: 0 gives false,
                        // while 1, 2 or -1 all give true.
                        _tmpSyncAnalytics = _tmp != 0
                        val _tmpFamily: String
                        _tmpFamily = try {
                            _cursor.getString(_cursorIndexOfFamily)
                        } catch (e11: Throwable) {
                            throw e11
                        }
                        val _tmpType: String
                        _tmpType = try {
                            _cursor.getString(_cursorIndexOfType)
                        } catch (e12: Throwable) {
                            throw e12
                        }
                        val _tmpIsSynchronized: Boolean
                        val _tmp_1_1: Int
                        _tmp_1_1 = try {
                            _cursor.getInt(_cursorIndexOfIsSynchronized)
                        } catch (e13: Throwable) {
                            throw e13
                        }
                        _tmpIsSynchronized = _tmp_1_1 != 0
                        // Arguments go by position and four neighbouring ones are Floats, so
                        // reordering the constructor's parameters would swap values without any
                        // compile error.
                        _item = DailyHistoryEntity(
                            _tmpId,
                            _tmpDate,
                            _tmpTime,
                            _tmpValueMl,
                            _tmpValueOz,
                            _tmpValueWithHydrationOz,
                            _tmpValueWithHydrationMl,
                            _tmpSyncAnalytics,
                            _tmpFamily,
                            _tmpType,
                            _tmpIsSynchronized
                        )
                        _result.add(_item)
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }
            // Type 8 reads by position: column 0 must be the date and column 1 the total, and no
            // name lookup catches a swap; a NULL date throws as in the other branches.
            8 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: ArrayList<DailyVolume>
                try {
                    // Presized with getCount() and filled in cursor order, like the other list
                    // branches.
                    _result = ArrayList<DailyVolume>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DailyVolume
                        val _tmpDate: java.time.LocalDate?
                        val _tmp_1: Long?
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = try {
                                _cursor.getLong(0)
                            } catch (e4: Throwable) {
                                throw e4
                            }
                        }
                        _tmpDate = repository.dateConverter.toLocalDate(_tmp_1)
                        if (_tmpDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        }
                        val _tmpTotal: Float
                        _tmpTotal = try {
                            // The total is read without an isNull check, straight into a non-null
                            // Float.
                            _cursor.getFloat(1)
                        } catch (e5: Throwable) {
                            throw e5
                        }
                        // Each DailyVolume takes the converted date and the column 1 float, in
                        // that positional order.
                        _item = DailyVolume(_tmpDate, _tmpTotal)
                        _result.add(_item)
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }
            // Type 9 maps rows exactly like type 8; both leave release() to finalize.
            9 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: ArrayList<DailyVolume>
                try {
                    _result = ArrayList<DailyVolume>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DailyVolume
                        val _tmpDate: java.time.LocalDate?
                        val _tmp_1: Long?
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = try {
                                _cursor.getLong(0)
                            } catch (e4: Throwable) {
                                throw e4
                            }
                        }
                        _tmpDate = repository.dateConverter.toLocalDate(_tmp_1)
                        if (_tmpDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        }
                        val _tmpTotal: Float
                        _tmpTotal = try {
                            _cursor.getFloat(1)
                        } catch (e5: Throwable) {
                            throw e5
                        }
                        _item = DailyVolume(_tmpDate, _tmpTotal)
                        _result.add(_item)
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }
            // Type 10 maps rows exactly like type 7, looking columns up by name once before the
            // loop.
            10 -> {
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: ArrayList<DailyHistoryEntity>
                try {
                    // These lookups are repeated on every call, since each call opens a new
                    // cursor.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                    val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                    val _cursorIndexOfValueMl: Int = getColumnIndexOrThrow(_cursor, "value_ml")
                    val _cursorIndexOfValueOz: Int = getColumnIndexOrThrow(_cursor, "value_oz")
                    val _cursorIndexOfValueWithHydrationOz: Int =
                        getColumnIndexOrThrow(_cursor, "value_with_hydration_oz")
                    val _cursorIndexOfValueWithHydrationMl: Int =
                        getColumnIndexOrThrow(_cursor, "value_with_hydration_ml")
                    val _cursorIndexOfSyncAnalytics: Int =
                        getColumnIndexOrThrow(_cursor, "sync_analytics")
                    val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfIsSynchronized: Int =
                        getColumnIndexOrThrow(_cursor, "is_synchronized")
                    _result = ArrayList<DailyHistoryEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DailyHistoryEntity
                        val _tmpId: String
                        _tmpId = try {
                            _cursor.getString(_cursorIndexOfId)
                        } catch (e6: Throwable) {
                            throw e6
                        }
                        val _tmpDate: java.time.LocalDate?
                        val _tmp_1: Long?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = try {
                                _cursor.getLong(_cursorIndexOfDate)
                            } catch (e7: Throwable) {
                                throw e7
                            }
                        }
                        _tmpDate = repository.dateConverter.toLocalDate(_tmp_1)
                        if (_tmpDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        }
                        val _tmpTime: java.time.LocalTime?
                        val _tmp_2: Long?
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = try {
                                _cursor.getLong(_cursorIndexOfTime)
                            } catch (e8: Throwable) {
                                throw e8
                            }
                        }
                        // The stored value counts nanoseconds since midnight, so 3_600_000_000_000
                        // becomes 01:00; ofNanoOfDay throws DateTimeException for values below 0
                        // or above 86_399_999_999_999.
                        _tmpTime = if (_tmp_2 != null) LocalTime.ofNanoOfDay(_tmp_2) else null
                        if (_tmpTime == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                        }
                        val _tmpValueMl: Float
                        _tmpValueMl = try {
                            _cursor.getFloat(_cursorIndexOfValueMl)
                        } catch (e9: Throwable) {
                            throw e9
                        }
                        val _tmpValueOz: Float
                        _tmpValueOz = try {
                            _cursor.getFloat(_cursorIndexOfValueOz)
                        } catch (e10: Throwable) {
                            throw e10
                        }
                        val _tmpValueWithHydrationOz: Float
                        _tmpValueWithHydrationOz = try {
                            _cursor.getFloat(_cursorIndexOfValueWithHydrationOz)
                        } catch (e11: Throwable) {
                            throw e11
                        }
                        val _tmpValueWithHydrationMl: Float
                        _tmpValueWithHydrationMl = try {
                            _cursor.getFloat(_cursorIndexOfValueWithHydrationMl)
                        } catch (e12: Throwable) {
                            throw e12
                        }
                        val _tmpSyncAnalytics: Boolean
                        val _tmp: Int
                        _tmp = try {
                            _cursor.getInt(_cursorIndexOfSyncAnalytics)
                        } catch (e13: Throwable) {
                            throw e13
                        }
                        _tmpSyncAnalytics = _tmp != 0
                        val _tmpFamily: String
                        _tmpFamily = try {
                            _cursor.getString(_cursorIndexOfFamily)
                        } catch (e14: Throwable) {
                            throw e14
                        }
                        val _tmpType: String
                        _tmpType = try {
                            _cursor.getString(_cursorIndexOfType)
                        } catch (e15: Throwable) {
                            throw e15
                        }
                        val _tmpIsSynchronized: Boolean
                        val _tmp_1_1: Int
                        _tmp_1_1 = try {
                            _cursor.getInt(_cursorIndexOfIsSynchronized)
                        } catch (e16: Throwable) {
                            throw e16
                        }
                        _tmpIsSynchronized = _tmp_1_1 != 0
                        // Built with the same positional argument order as type 7, so both
                        // constructor calls must change together if the parameters move.
                        _item = DailyHistoryEntity(
                            _tmpId,
                            _tmpDate,
                            _tmpTime,
                            _tmpValueMl,
                            _tmpValueOz,
                            _tmpValueWithHydrationOz,
                            _tmpValueWithHydrationMl,
                            _tmpSyncAnalytics,
                            _tmpFamily,
                            _tmpType,
                            _tmpIsSynchronized
                        )
                        _result.add(_item)
                    }
                } finally {
                    _cursor.close()
                    // Type 10 calls sqLiteQuery.release() here, unlike type 7, which finalize covers.
                    sqLiteQuery.release()
                }
                // Any row that fails to map throws before this point, so a returned list holds
                // every row of the cursor.
                return _result
            }
            else -> {
                // From call() only type 11 reaches here; unlike types 7 and 10 it reads columns by
                // fixed position 0 to 10 in constructor order, so the query must select them in
                // exactly that order.
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: ArrayList<DailyHistoryEntity>
                try {
                    // With no name lookup before the loop, the column layout is not checked up
                    // front, and an empty result returns an empty list without touching any
                    // column.
                    _result = ArrayList<DailyHistoryEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DailyHistoryEntity
                        val _tmpId: String
                        _tmpId = try {
                            _cursor.getString(0)
                        } catch (e2: Throwable) {
                            throw e2
                        }
                        val _tmpDate: java.time.LocalDate?
                        val _tmp_1: Long?
                        if (_cursor.isNull(1)) {
                            // A NULL at position 1 becomes a null Long and, once converted, stops
                            // the read just as in the named-column branches.
                            _tmp_1 = null
                        } else {
                            _tmp_1 = try {
                                _cursor.getLong(1)
                            } catch (e3: Throwable) {
                                throw e3
                            }
                        }
                        _tmpDate = repository.dateConverter.toLocalDate(_tmp_1)
                        if (_tmpDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        }
                        val _tmpTime: java.time.LocalTime?
                        val _tmp_2: Long?
                        if (_cursor.isNull(2)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = try {
                                _cursor.getLong(2)
                            } catch (e4: Throwable) {
                                throw e4
                            }
                        }
                        // Position 2 holds nanoseconds of the day, converted the same way as in
                        // types 7 and 10.
                        _tmpTime = if (_tmp_2 != null) LocalTime.ofNanoOfDay(_tmp_2) else null
                        if (_tmpTime == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                        }
                        val _tmpValueMl: Float
                        _tmpValueMl = try {
                            // Positions 3 to 6 are read as floats in the same order as the four
                            // Float constructor arguments.
                            _cursor.getFloat(3)
                        } catch (e5: Throwable) {
                            throw e5
                        }
                        val _tmpValueOz: Float
                        _tmpValueOz = try {
                            _cursor.getFloat(4)
                        } catch (e6: Throwable) {
                            throw e6
                        }
                        val _tmpValueWithHydrationOz: Float
                        _tmpValueWithHydrationOz = try {
                            _cursor.getFloat(5)
                        } catch (e7: Throwable) {
                            throw e7
                        }
                        val _tmpValueWithHydrationMl: Float
                        _tmpValueWithHydrationMl = try {
                            _cursor.getFloat(6)
                        } catch (e8: Throwable) {
                            throw e8
                        }
                        val _tmpSyncAnalytics: Boolean
                        val _tmp: Int
                        _tmp = try {
                            // Positions 7 and 10 hold the two integer flags, each turned into a
                            // Boolean by comparing with zero.
                            _cursor.getInt(7)
                        } catch (e9: Throwable) {
                            throw e9
                        }
                        _tmpSyncAnalytics = _tmp != 0
                        val _tmpFamily: String
                        _tmpFamily = try {
                            // Positions 8 and 9 are read as Strings and, like the id at position
                            // 0, have no isNull check.
                            _cursor.getString(8)
                        } catch (e10: Throwable) {
                            throw e10
                        }
                        val _tmpType: String
                        _tmpType = try {
                            _cursor.getString(9)
                        } catch (e11: Throwable) {
                            throw e11
                        }
                        val _tmpIsSynchronized: Boolean
                        val _tmp_1_1: Int
                        _tmp_1_1 = try {
                            _cursor.getInt(10)
                        } catch (e12: Throwable) {
                            throw e12
                        }
                        _tmpIsSynchronized = _tmp_1_1 != 0
                        // The eleven positional reads map one to one onto the eleven constructor
                        // arguments, in the same order.
                        _item = DailyHistoryEntity(
                            _tmpId,
                            _tmpDate,
                            _tmpTime,
                            _tmpValueMl,
                            _tmpValueOz,
                            _tmpValueWithHydrationOz,
                            _tmpValueWithHydrationMl,
                            _tmpSyncAnalytics,
                            _tmpFamily,
                            _tmpType,
                            _tmpIsSynchronized
                        )
                        _result.add(_item)
                    }
                } finally {
                    _cursor.close()
                    // Releasing here is why finalize has no case for type 11.
                    sqLiteQuery.release()
                }
                return _result
            }
        }
    }

    /**
     * call returns a List for types 0 and 7 to 11, a Float? for 1 to 6, a Boolean for 12 and an
     * Int for everything else; every call opens a new cursor from the same sqLiteQuery.
     */
    @Throws(Exception::class)
    override fun call(): Any? {
        when (queryType) {
            // Type 0 returns a list of LocalDate values, never null.
            0 -> {
                return readList()
            }
            // Types 1 to 6 all go to readFloat, which branches on queryType again to pick the
            // empty-result and NULL handling.
            1 -> {
                return readFloat()
            }
            // Types 2 and 3 can return null from call(); types 1, 4, 5 and 6 always return a
            // Float.
            2 -> {
                return readFloat()
            }
            3 -> {
                return readFloat()
            }
            4 -> {
                return readFloat()
            }
            5 -> {
                return readFloat()
            }
            // readFloat has no case of its own for type 6, which falls into its else branch.
            6 -> {
                return readFloat()
            }
            7 -> {
                // Types 7, 10 and 11 all return DailyHistoryEntity lists from readList.
                return readList()
            }
            8 -> {
                // Types 8 and 9 both return DailyVolume lists built by position.
                return readList()
            }
            9 -> {
                return readList()
            }
            10 -> {
                return readList()
            }
            11 -> {
                // Type 11 ends in readList's else branch, which reads columns by position rather
                // than by name.
                return readList()
            }
            12 -> {
                // Type 12 is read inline: a nonzero column 0 in the first row gives true, and no
                // row gives false. sqLiteQuery.release() runs in its finally.
                val _cursor: Cursor = query(repository.database, sqLiteQuery, false)
                val _result: Boolean
                try {
                    _result = if (_cursor.moveToFirst()) {
                        try {
                            _cursor.getInt(0) != 0
                        } catch (e: Throwable) {
                            throw e
                        }
                    } else {
                        false
                    }
                }
                finally {
                    // The cursor is closed before the release, as in the other releasing branches,
                    // and both run even if getInt throws.
                    _cursor.close()
                    sqLiteQuery.release()
                }
                return _result
            }
            // Type 13 reaches readInt's own branch, the only one in readInt that releases the
            // query.
            13 -> {
                return readInt()
            }
            else -> {
                // Every unlisted value, including 14 and negative numbers, goes to readInt and
                // falls into its else branch.
                return readInt()
            }
        }
    }

    // Releases the query for the cases whose readers do not release it themselves
    protected fun finalize() {
        // Types 0, 2, 3, 5, 6, 7, 8, 9 and 14 are exactly those whose read path never calls
        // sqLiteQuery.release(). Types 1, 4, 10, 11, 12 and 13 call it in a finally, so listing them
        // here would call it twice. Types outside 0 to 14 call it on neither path. This runs only
        // if and when the object is garbage-collected.
        when (queryType) {
            0 -> {
                sqLiteQuery.release()
            }
            // Type 14 appears here although readFloat and readList have no case for it, because
            // its read path is readInt's else branch, which only closes the cursor.
            14 -> {
                sqLiteQuery.release()
            }
            2 -> {
                sqLiteQuery.release()
            }
            3 -> {
                sqLiteQuery.release()
            }
            5 -> {
                sqLiteQuery.release()
            }
            6 -> {
                sqLiteQuery.release()
            }
            7 -> {
                sqLiteQuery.release()
            }
            8 -> {
                sqLiteQuery.release()
            }
            9 -> {
                sqLiteQuery.release()
            }
        }
    }
}
