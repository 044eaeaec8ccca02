/*
 * Reads daily_steps rows through a Room query and maps each one into a DailyStepsEntity. The
 * stored epoch-millis date is turned back into a LocalDate through the DAO's converters. call()
 * runs either a single-row read or a read of the whole result into a list, and closes the cursor
 * in finally either way. finalize() releases the query, so call() may run several times before
 * then.
 */
package app.database.impl;

import android.database.Cursor;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.entity.PersistenceConverters;
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity;

public final class DailyStepsQueryCallable implements Callable {
    // 0 reads a single row (or null), any other value reads all rows as a list
    public final int kind;
    public final DailyStepsDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public DailyStepsQueryCallable(DailyStepsDaoImpl dailyStepsDaoImpl, androidx.room.RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = dailyStepsDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Object result = null;
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
                try {
                    // Column indexes are looked up by name before any row is read. A result that
                    // lacks any of the five columns throws here, rather than reading from the
                    // wrong position.
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "steps_date");
                    int stepsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "steps");
                    int caloriesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int distanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    // Only the first row is read. With no rows, result stays null, so the caller
                    // receives null rather than an exception.
                    if (cursor.moveToFirst()) {
                        Long epochMillis = null;
                        // A NULL steps_date passes null to the converter.
                        if (!cursor.isNull(dateIndex)) {
                            epochMillis = cursor.getLong(dateIndex);
                        }
                        this.dao.converters.getClass();
                        LocalDate date = PersistenceConverters.toLocalDate(epochMillis);
                        // The entity requires a date, so a null from the converter ends the read
                        // with IllegalStateException. The finally block still closes the cursor.
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        int steps = cursor.getInt(stepsIndex);
                        double calories = cursor.getDouble(caloriesIndex);
                        double distance = cursor.getDouble(distanceIndex);
                        long time = cursor.getLong(timeIndex);
                        result = new DailyStepsEntity(date, steps, calories, distance, time);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
                ArrayList<DailyStepsEntity> list;
                try {
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "steps_date");
                    int stepsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "steps");
                    int caloriesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int distanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    // The list is sized to the row count. moveToNext() starts before the first
                    // row, so three rows give a list of three entities in cursor order, and no
                    // rows give an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long epochMillis = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        this.dao.converters.getClass();
                        LocalDate date = PersistenceConverters.toLocalDate(epochMillis);
                        // Unlike a missing row in kind 0, a null date in any row fails the whole
                        // read, and no partial list is returned.
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        int steps = cursor.getInt(stepsIndex);
                        double calories = cursor.getDouble(caloriesIndex);
                        double distance = cursor.getDouble(distanceIndex);
                        long time = cursor.getLong(timeIndex);
                        list.add(new DailyStepsEntity(date, steps, calories, distance, time));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                // The query is released only here, which keeps it reusable across repeated call()
                // runs.
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
