/*
 * Runs one prepared Room query and maps the cursor into the result shape chosen by kind. call()
 * dispatches on kind: kinds 0, 1 and 3 go through readPlans, kind 2 returns one int, and any
 * higher kind returns one FastingPlanEntity or null. readPlans builds a list of entities for kinds
 * 0 and 1 and a list of first-column ints for any other kind, which is how kind 3 gets its int
 * list. The query is released after each read, except for kind 1, which holds it until finalize
 * runs.
 */
package app.fasting5;

import android.database.Cursor;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import fasting.entity.FastingConverters;

import fasting.entity.FastingPlanEntity;

public final class FastingPlanQuery implements Callable {

    /**
     * Selects both the result shape and the release rule; values are only compared, so any kind
     * above 3 falls into the default single-entity branch of call.
     */
    public final int kind;
    /**
     * The bound query this object reads; after release() it must not be run again, and only kind 1
     * avoids releasing it between reads.
     */
    public final RoomSQLiteQuery statement;
    public final FastingPlanDaoImpl dao;

    /**
     * The caller supplies a query that is already bound; from then on this object does the
     * releasing.
     */
    public FastingPlanQuery(FastingPlanDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Returns an ArrayList of FastingPlanEntity for kinds 0 and 1 and an ArrayList of Integer for
     * any other kind; the cursor's row count sets the initial capacity.
     */
    public final ArrayList readPlans() {
        switch (this.kind) {
            case 0: {
                RoomDatabase __db = dao.database;
                FastingPlanDaoImpl fastingPlanDaoImpl = dao;
                FastingConverters converters = fastingPlanDaoImpl.converters;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor _cursor = androidx.room.util.DBUtil.query(__db, roomSQLiteQuery, false);
                try {
                    // Columns are read by fixed position 0 to 6, so the query must select id,
                    // fasting_window, eating_window, level, eating_start_time, eating_end_time and
                    // is_selected in that order, or the values land in the wrong fields.
                    int _cursorIndexOfId = 0;
                    int _cursorIndexOfFastingWindow = 1;
                    int _cursorIndexOfEatingWindow = 2;
                    int _cursorIndexOfLevel = 3;
                    int _cursorIndexOfEatingStartTime = 4;
                    int _cursorIndexOfEatingEndTime = 5;
                    int _cursorIndexOfIsSelected = 6;
                    ArrayList result = new ArrayList(_cursor.getCount());
                    // An empty cursor skips the loop and returns an empty list, never null.
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        int _tmpFastingWindow = _cursor.getInt(_cursorIndexOfFastingWindow);
                        int _tmpEatingWindow = _cursor.getInt(_cursorIndexOfEatingWindow);
                        String _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        String _tmp = null;
                        // A SQL NULL start time is passed to the converter as a null string.
                        if (_cursor.isNull(_cursorIndexOfEatingStartTime)) {
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfEatingStartTime);
                        }
                        String _tmp_1 = _tmp;
                        converters.getClass();
                        LocalTime _tmpEatingStartTime = FastingConverters.toLocalTime(_tmp_1);
                        // If the start or end time of any row converts to null, an
                        // IllegalStateException is thrown and the whole read fails with no partial
                        // list; the finally block still closes the cursor and releases the query.
                        if (_tmpEatingStartTime != null) {
                            LocalTime _tmpEatingEndTime;
                            String _tmp_3 = _cursor.isNull(_cursorIndexOfEatingEndTime) ? null : _cursor.getString(_cursorIndexOfEatingEndTime);
                            converters.getClass();
                            LocalTime localTime = FastingConverters.toLocalTime(_tmp_3);
                            if (localTime != null) {
                                _tmpEatingEndTime = localTime;
                                // Any nonzero stored value counts as selected, e.g. 1 gives true
                                // and 0 gives false.
                                boolean _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                                result.add(new FastingPlanEntity(_tmpId, _tmpFastingWindow, _tmpEatingWindow, _tmpLevel, _tmpEatingStartTime, _tmpEatingEndTime, _tmpIsSelected));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL \'java.time.LocalTime\', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalTime\', but it was NULL.");
                        }
                    }
                    return result;
                } finally {
                    _cursor.close();
                    roomSQLiteQuery.release();
                }
            }
            // Because the query is not released here, call() may run again on the same object and
            // read fresh rows with the same bound arguments.
            case 1: {
                int _cursorIndexOfId2;
                int _cursorIndexOfFastingWindow2;
                int _cursorIndexOfEatingEndTime2;
                int _cursorIndexOfIsSelected2;
                int _cursorIndexOfEatingStartTime2;
                int _cursorIndexOfEatingWindow2;
                int _cursorIndexOfLevel2;
                RoomDatabase __db2 = dao.database;
                FastingPlanDaoImpl fastingPlanDaoImpl = dao;
                FastingConverters converters2 = fastingPlanDaoImpl.converters;
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                // Same mapping and column order as kind 0. Only the finally block differs: the
                // statement's release() is not called after the read.
                Cursor _cursor2 = androidx.room.util.DBUtil.query(__db2, roomSQLiteQuery2, false);
                try {
                    _cursorIndexOfId2 = 0;
                    _cursorIndexOfFastingWindow2 = 1;
                    _cursorIndexOfEatingWindow2 = 2;
                    _cursorIndexOfLevel2 = 3;
                    _cursorIndexOfEatingStartTime2 = 4;
                    _cursorIndexOfEatingEndTime2 = 5;
                    _cursorIndexOfIsSelected2 = 6;
                    ArrayList result2 = new ArrayList(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        int _tmpId2 = _cursor2.getInt(_cursorIndexOfId2);
                        int _tmpFastingWindow2 = _cursor2.getInt(_cursorIndexOfFastingWindow2);
                        int _tmpEatingWindow2 = _cursor2.getInt(_cursorIndexOfEatingWindow2);
                        String _tmpLevel2 = _cursor2.getString(_cursorIndexOfLevel2);
                        // A NULL start or end time in any row stops the read with
                        // IllegalStateException, just as in kind 0.
                        String _tmp2 = _cursor2.isNull(_cursorIndexOfEatingStartTime2) ? null : _cursor2.getString(_cursorIndexOfEatingStartTime2);
                        converters2.getClass();
                        LocalTime _tmpEatingStartTime2 = FastingConverters.toLocalTime(_tmp2);
                        if (_tmpEatingStartTime2 != null) {
                            String _tmp_5 = _cursor2.isNull(_cursorIndexOfEatingEndTime2) ? null : _cursor2.getString(_cursorIndexOfEatingEndTime2);
                            converters2.getClass();
                            LocalTime localTime2 = FastingConverters.toLocalTime(_tmp_5);
                            if (localTime2 != null) {
                                boolean _tmpIsSelected2 = _cursor2.getInt(_cursorIndexOfIsSelected2) != 0;
                                result2.add(new FastingPlanEntity(_tmpId2, _tmpFastingWindow2, _tmpEatingWindow2, _tmpLevel2, _tmpEatingStartTime2, localTime2, _tmpIsSelected2));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL \'java.time.LocalTime\', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalTime\', but it was NULL.");
                        }
                    }
                    return result2;
                } finally {
                    // The query of this kind is released in finalize().
                    _cursor2.close();
                }
            }
            // Any kind other than 0 or 1, reached from call() by kind 3: collects column 0 of
            // every row as an Integer, e.g. rows holding 16 and 18 give [16, 18].
            default: {
                ArrayList result3;
                RoomDatabase __db3 = dao.database;
                RoomSQLiteQuery roomSQLiteQuery3 = this.statement;
                Cursor _cursor3 = androidx.room.util.DBUtil.query(__db3, roomSQLiteQuery3, false);
                try {
                    result3 = new ArrayList(_cursor3.getCount());
                    while (_cursor3.moveToNext()) {
                        // getInt(0) reads only the first column, whatever else the query selects.
                        result3.add(Integer.valueOf(_cursor3.getInt(0)));
                    }
                    return result3;
                } finally {
                    _cursor3.close();
                    roomSQLiteQuery3.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                return readPlans();
            }
            case 1: {
                return readPlans();
            }
            // Scalar query: reads column 0 of the first row only and returns 0 when the cursor is
            // empty, so an empty result can't be told apart from a stored 0.
            case 2: {
                RoomDatabase __db = dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor _cursor = androidx.room.util.DBUtil.query(__db, roomSQLiteQuery, false);
                try {
                    int _result = 0;
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    roomSQLiteQuery.release();
                }
            }
            // readPlans has no case 3, so this kind takes its default branch and yields a list of
            // ints, not entities.
            case 3: {
                return readPlans();
            }
            // Kind 4 and above: maps at most one row, with the same column order and null checks
            // as readPlans.
            default: {
                RoomDatabase __db3 = dao.database;
                FastingPlanDaoImpl fastingPlanDaoImpl3 = dao;
                FastingConverters converters3 = fastingPlanDaoImpl3.converters;
                RoomSQLiteQuery roomSQLiteQuery3 = this.statement;
                Cursor _cursor3 = androidx.room.util.DBUtil.query(__db3, roomSQLiteQuery3, false);
                try {
                    int _cursorIndexOfId3 = 0;
                    int _cursorIndexOfFastingWindow3 = 1;
                    int _cursorIndexOfEatingWindow3 = 2;
                    int _cursorIndexOfLevel3 = 3;
                    int _cursorIndexOfEatingStartTime3 = 4;
                    int _cursorIndexOfEatingEndTime3 = 5;
                    int _cursorIndexOfIsSelected3 = 6;
                    // Stays null when the query matches no row; any rows after the first are
                    // ignored.
                    FastingPlanEntity _result3 = null;
                    if (_cursor3.moveToFirst()) {
                        int _tmpId3 = _cursor3.getInt(_cursorIndexOfId3);
                        int _tmpFastingWindow3 = _cursor3.getInt(_cursorIndexOfFastingWindow3);
                        int _tmpEatingWindow3 = _cursor3.getInt(_cursorIndexOfEatingWindow3);
                        String _tmpLevel3 = _cursor3.getString(_cursorIndexOfLevel3);
                        String _tmp3 = _cursor3.isNull(_cursorIndexOfEatingStartTime3) ? null : _cursor3.getString(_cursorIndexOfEatingStartTime3);
                        converters3.getClass();
                        LocalTime _tmpEatingStartTime3 = FastingConverters.toLocalTime(_tmp3);
                        if (_tmpEatingStartTime3 != null) {
                            String _tmp_10 = _cursor3.isNull(_cursorIndexOfEatingEndTime3) ? null : _cursor3.getString(_cursorIndexOfEatingEndTime3);
                            converters3.getClass();
                            LocalTime localTime6 = FastingConverters.toLocalTime(_tmp_10);
                            if (localTime6 != null) {
                                boolean _tmpIsSelected3 = _cursor3.getInt(_cursorIndexOfIsSelected3) != 0;
                                _result3 = new FastingPlanEntity(_tmpId3, _tmpFastingWindow3, _tmpEatingWindow3, _tmpLevel3, _tmpEatingStartTime3, localTime6, _tmpIsSelected3);
                            } else {
                                throw new IllegalStateException("Expected NON-NULL \'java.time.LocalTime\', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalTime\', but it was NULL.");
                        }
                    }
                    return _result3;
                } finally {
                    _cursor3.close();
                    roomSQLiteQuery3.release();
                }
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // When finalize runs depends on the garbage collector, so a kind 1 query stays held until
        // then; the other kinds released theirs after each read and here only call super.finalize.
        switch (this.kind) {
            case 1: {
                // Kind 1 keeps its query across reads and releases it only here.
                this.statement.release();
                break;
            }
            default: {
                super.finalize();
            }
        }
    }
}
