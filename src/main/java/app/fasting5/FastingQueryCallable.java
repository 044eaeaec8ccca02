/*
 * Runs one prepared read against the fasting table and turns the cursor into the shape the caller
 * expects: a list of FastingEntity, one entity or null, an Integer, a nullable Long, or a boolean.
 * call() maps queryKind to a reader: 0, 2, 3 and unlisted kinds build a list, 1 and 4 return one
 * entity, 5 and 6 an int, 7 and 8 a long, and 9 the boolean. Every reader closes its cursor in a
 * finally block. Kinds 0, 2, 3 and 6 keep the RoomSQLiteQuery after reading and release it in
 * finalize(), while the other kinds release it when their read ends. Kinds 0 and 1 read by
 * position and depend on the row arriving as id, start, end, duration, plan id, emoji, sync flag.
 */
package app.fasting5;

import android.database.Cursor;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import fasting.entity.FastingConverters;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import fasting.entity.FastingEntity;

public final class FastingQueryCallable implements Callable {
    /**
     * Chooses the reader in call(). Inside each reader it also decides whether columns are found
     * by name or by position, and whether the statement is released after one read.
     */
    public final int queryKind;
    public final FastingRepository repository;
    /**
     * A kind that releases this in its read path leaves it unusable for a second call(). Kinds 0,
     * 2, 3 and 6 keep it unreleased, so call() can run again until finalize().
     */
    public final RoomSQLiteQuery statement;

    public FastingQueryCallable(FastingRepository _repository, RoomSQLiteQuery statement, int queryKind) {
        this.queryKind = queryKind;
        this.repository = _repository;
        this.statement = statement;
    }

    /**
     * Returns the first column of the first row as an int, or 0 when the cursor has no rows. A
     * count of 0 and an empty cursor therefore both give 0, and the caller cannot tell them apart.
     */
    public final Integer queryInt() {
        final RoomSQLiteQuery _statement = this.statement;
        switch (queryKind) {
            case 5: {
                // Passing false asks DBUtil not to copy the cursor, so values are read straight
                // from the database cursor.
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        return _cursor.getInt(0);
                    }
                    return 0;
                } finally {
                    _cursor.close();
                    // Released after the cursor is closed and inside finally, so kind 5 gives its
                    // statement back even if reading throws.
                    _statement.release();
                }
            }
            default: {
                // The statement is released in finalize()
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        return _cursor.getInt(0);
                    }
                    return 0;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Returns the first column of the first row as a Long and keeps SQL NULL as null. An empty
     * cursor also returns null, so an aggregate such as MAX over no rows and a query with no rows
     * look the same to the caller.
     */
    public final Long queryLong() {
        final RoomSQLiteQuery _statement = this.statement;
        switch (queryKind) {
            case 7: {
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        return _cursor.isNull(0) ? null : _cursor.getLong(0);
                    }
                    return null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
            // Kind 8 lands here and does exactly what kind 7 does, including releasing its
            // statement.
            default: {
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        return _cursor.isNull(0) ? null : _cursor.getLong(0);
                    }
                    return null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }
    }

    /**
     * Reads every row into a new list of FastingEntity. An empty cursor gives an empty list, never
     * null. A row whose date converts to null throws IllegalStateException, and the whole list is
     * lost, although the cursor is still closed.
     */
    public final ArrayList queryAll() {
        final RoomSQLiteQuery _statement = this.statement;
        switch (queryKind) {
            case 0: {
                // Columns are read by position; the statement is released in finalize()
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                final ArrayList _result;
                try {
                    // Sized to the row count up front so that adding rows never has to grow the
                    // list.
                    _result = new ArrayList(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop stops after the last row.
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.getString(0);
                        final Long _tmp = _cursor.isNull(1) ? null : _cursor.getLong(1);
                        final LocalDateTime _tmpStartFastingDate = FastingConverters.fromEpochMillisTime(_tmp);
                        if (_tmpStartFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // The end date gets the same null check as the start date; both must
                        // convert to a non-null LocalDateTime.
                        final LocalDateTime _tmpEndFastingDate = FastingConverters.fromEpochMillisTime(_cursor.isNull(2) ? null : _cursor.getLong(2));
                        if (_tmpEndFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // Duration is read as a long and plan id as an int, which are the types
                        // passed to the entity constructor below.
                        final long _tmpFastDuration = _cursor.getLong(3);
                        final int _tmpFastingPlanId = _cursor.getInt(4);
                        final String _tmpEmoji = _cursor.getString(5);
                        // Any non-zero integer counts as synchronized: 1 gives true and 0 gives
                        // false.
                        final boolean _tmpIsSynchronized = _cursor.getInt(6) != 0;
                        // Arguments go in constructor order: id, start, end, duration, plan id,
                        // emoji, sync flag.
                        _result.add(new FastingEntity(_tmpId, _tmpStartFastingDate, _tmpEndFastingDate, _tmpFastDuration, _tmpFastingPlanId, _tmpEmoji, _tmpIsSynchronized));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            case 2: {
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                final ArrayList _result;
                try {
                    // Columns are looked up by name once, before the loop, so a query returning
                    // them in another order still maps correctly. A missing column throws here
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartFastingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fasting_date");
                    final int _cursorIndexOfEndFastingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fasting_date");
                    final int _cursorIndexOfFastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_duration");
                    final int _cursorIndexOfFastingPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "fasting_plan_id");
                    final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
                    final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
                    _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final Long _tmp = _cursor.isNull(_cursorIndexOfStartFastingDate) ? null : _cursor.getLong(_cursorIndexOfStartFastingDate);
                        final LocalDateTime _tmpStartFastingDate = FastingConverters.fromEpochMillisTime(_tmp);
                        if (_tmpStartFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final LocalDateTime _tmpEndFastingDate = FastingConverters.fromEpochMillisTime(_cursor.isNull(_cursorIndexOfEndFastingDate) ? null : _cursor.getLong(_cursorIndexOfEndFastingDate));
                        if (_tmpEndFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final long _tmpFastDuration = _cursor.getLong(_cursorIndexOfFastDuration);
                        final int _tmpFastingPlanId = _cursor.getInt(_cursorIndexOfFastingPlanId);
                        final String _tmpEmoji = _cursor.getString(_cursorIndexOfEmoji);
                        final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                        _result.add(new FastingEntity(_tmpId, _tmpStartFastingDate, _tmpEndFastingDate, _tmpFastDuration, _tmpFastingPlanId, _tmpEmoji, _tmpIsSynchronized));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            // Kind 3 runs the same name-based read as kind 2 and also leaves its statement to be
            // released in finalize().
            case 3: {
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                final ArrayList _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartFastingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fasting_date");
                    final int _cursorIndexOfEndFastingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fasting_date");
                    final int _cursorIndexOfFastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_duration");
                    final int _cursorIndexOfFastingPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "fasting_plan_id");
                    final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
                    final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
                    _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final Long _tmp = _cursor.isNull(_cursorIndexOfStartFastingDate) ? null : _cursor.getLong(_cursorIndexOfStartFastingDate);
                        final LocalDateTime _tmpStartFastingDate = FastingConverters.fromEpochMillisTime(_tmp);
                        if (_tmpStartFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final LocalDateTime _tmpEndFastingDate = FastingConverters.fromEpochMillisTime(_cursor.isNull(_cursorIndexOfEndFastingDate) ? null : _cursor.getLong(_cursorIndexOfEndFastingDate));
                        if (_tmpEndFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final long _tmpFastDuration = _cursor.getLong(_cursorIndexOfFastDuration);
                        final int _tmpFastingPlanId = _cursor.getInt(_cursorIndexOfFastingPlanId);
                        final String _tmpEmoji = _cursor.getString(_cursorIndexOfEmoji);
                        final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                        _result.add(new FastingEntity(_tmpId, _tmpStartFastingDate, _tmpEndFastingDate, _tmpFastDuration, _tmpFastingPlanId, _tmpEmoji, _tmpIsSynchronized));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            // Reached by kinds without their own case, including any number above 9 or below 0. It
            // reads by name like kinds 2 and 3 but releases the statement once the read ends.
            default: {
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                final ArrayList _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartFastingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fasting_date");
                    final int _cursorIndexOfEndFastingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fasting_date");
                    final int _cursorIndexOfFastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_duration");
                    final int _cursorIndexOfFastingPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "fasting_plan_id");
                    final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
                    final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
                    _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final Long _tmp = _cursor.isNull(_cursorIndexOfStartFastingDate) ? null : _cursor.getLong(_cursorIndexOfStartFastingDate);
                        final LocalDateTime _tmpStartFastingDate = FastingConverters.fromEpochMillisTime(_tmp);
                        if (_tmpStartFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final LocalDateTime _tmpEndFastingDate = FastingConverters.fromEpochMillisTime(_cursor.isNull(_cursorIndexOfEndFastingDate) ? null : _cursor.getLong(_cursorIndexOfEndFastingDate));
                        if (_tmpEndFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final long _tmpFastDuration = _cursor.getLong(_cursorIndexOfFastDuration);
                        final int _tmpFastingPlanId = _cursor.getInt(_cursorIndexOfFastingPlanId);
                        final String _tmpEmoji = _cursor.getString(_cursorIndexOfEmoji);
                        final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                        _result.add(new FastingEntity(_tmpId, _tmpStartFastingDate, _tmpEndFastingDate, _tmpFastDuration, _tmpFastingPlanId, _tmpEmoji, _tmpIsSynchronized));
                    }
                } finally {
                    _cursor.close();
                    // Released after close and inside finally, so the statement is returned even
                    // when a null date throws partway through the loop.
                    _statement.release();
                }
                return _result;
            }
        }
    }

    @Override
    public final Object call() {
        // Kinds that share a reader still differ in what happens afterwards: 5 releases its
        // statement while 6 keeps it, and 1 reads by position while 4 reads by name.
        return switch (queryKind) {
            case 0 -> queryAll();
            case 1 -> queryOne();
            case 2 -> queryAll();
            case 3 -> queryAll();
            case 4 -> queryOne();
            case 5 -> queryInt();
            case 6 -> queryInt();
            case 7 -> queryLong();
            case 8 -> queryLong();
            case 9 -> hasNonSynchronizedFastsOnDevice();
            default -> queryAll();
        };
    }

    /**
     * Builds an entity from the first row only and ignores any further rows; with no rows it
     * returns null. Both kinds release the statement afterwards, so each such callable serves one
     * read.
     */
    public final FastingEntity queryOne() {
        final RoomSQLiteQuery _statement = this.statement;
        switch (queryKind) {
            case 1: {
                // Columns are read by position
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                // Stays null unless moveToFirst finds a row.
                FastingEntity _result = null;
                try {
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(0);
                        final Long _tmp = _cursor.isNull(1) ? null : _cursor.getLong(1);
                        final LocalDateTime _tmpStartFastingDate = FastingConverters.fromEpochMillisTime(_tmp);
                        if (_tmpStartFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final LocalDateTime _tmpEndFastingDate = FastingConverters.fromEpochMillisTime(_cursor.isNull(2) ? null : _cursor.getLong(2));
                        if (_tmpEndFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final long _tmpFastDuration = _cursor.getLong(3);
                        final int _tmpFastingPlanId = _cursor.getInt(4);
                        final String _tmpEmoji = _cursor.getString(5);
                        final boolean _tmpIsSynchronized = _cursor.getInt(6) != 0;
                        _result = new FastingEntity(_tmpId, _tmpStartFastingDate, _tmpEndFastingDate, _tmpFastDuration, _tmpFastingPlanId, _tmpEmoji, _tmpIsSynchronized);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
            default: {
                final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
                FastingEntity _result = null;
                try {
                    // Kind 4 maps columns by name, so it tolerates a different column order but
                    // throws if a column is absent.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartFastingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fasting_date");
                    final int _cursorIndexOfEndFastingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fasting_date");
                    final int _cursorIndexOfFastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_duration");
                    final int _cursorIndexOfFastingPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "fasting_plan_id");
                    final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
                    final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final Long _tmp = _cursor.isNull(_cursorIndexOfStartFastingDate) ? null : _cursor.getLong(_cursorIndexOfStartFastingDate);
                        final LocalDateTime _tmpStartFastingDate = FastingConverters.fromEpochMillisTime(_tmp);
                        if (_tmpStartFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final LocalDateTime _tmpEndFastingDate = FastingConverters.fromEpochMillisTime(_cursor.isNull(_cursorIndexOfEndFastingDate) ? null : _cursor.getLong(_cursorIndexOfEndFastingDate));
                        if (_tmpEndFastingDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final long _tmpFastDuration = _cursor.getLong(_cursorIndexOfFastDuration);
                        final int _tmpFastingPlanId = _cursor.getInt(_cursorIndexOfFastingPlanId);
                        final String _tmpEmoji = _cursor.getString(_cursorIndexOfEmoji);
                        final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                        _result = new FastingEntity(_tmpId, _tmpStartFastingDate, _tmpEndFastingDate, _tmpFastDuration, _tmpFastingPlanId, _tmpEmoji, _tmpIsSynchronized);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // These kinds keep their statement open after reading and release it here
        if (queryKind == 0 || queryKind == 2 || queryKind == 3 || queryKind == 6) {
            // The garbage collector calls finalize at most once per object, so these kinds hand
            // the statement back only after the callable becomes unreachable; until then call()
            // can be repeated.
            statement.release();
            return;
        }
        // The other kinds have already released their statement while reading, so skipping release
        // here keeps it from being released twice.
        super.finalize();
    }

    /**
     * Returns true only when a first row exists and its first column is non-zero. A count of 3
     * gives true, while a count of 0 or an empty cursor gives false.
     */
    private final boolean hasNonSynchronizedFastsOnDevice() {
        final RoomSQLiteQuery _statement = this.statement;
        final Cursor _cursor = DBUtil.query(this.repository.database, _statement, false);
        try {
            return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
