/*
 * Reads daily_weight rows from a prepared RoomSQLiteQuery and maps them to DailyWeightEntity
 * objects, converting stored epoch values back through the DAO's converters. Variant 0 yields at
 * most one entity or null, and other variants yield a list in cursor order. call itself never
 * releases the query; that happens only in finalize.
 */
package app.database.impl;

import android.database.Cursor;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.entity.DailyWeightEntity;
import app.entity.PersistenceConverters;

public final class DailyWeightQueryTask implements Callable {
    public final DailyWeightDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;
    // 0 reads a single row, anything else reads all rows.
    public final int variant;

    public DailyWeightQueryTask(DailyWeightDaoImpl dao, androidx.room.RoomSQLiteQuery query, int i) {
        this.variant = i;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Both variants release the query in the same way. RoomSQLiteQuery.release hands it back
        // to Room's shared pool, so it must not be used afterwards.
        switch (variant) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0: {
                // Column indexes are looked up by name, so the mapping holds whatever order the
                // query returns columns in; a missing column throws before any row is read.
                Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
                try {
                    int i = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "weight_date");
                    int i2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int i3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    DailyWeightEntity dailyWeightEntity = null;
                    // Only the first row is read. With no rows the method returns null rather than
                    // throwing.
                    if (cursor.moveToFirst()) {
                        // isNull is checked first, so a NULL weight_date reaches the converter as
                        // null rather than as whatever getLong reports for NULL.
                        Long valueOf = cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i));
                        dao.dateConverter.getClass();
                        LocalDate q = PersistenceConverters.toLocalDate(valueOf);
                        // The entity requires both dates: a null from either converter aborts the
                        // whole read with IllegalStateException.
                        if (q == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        // weight is read back as a float, although the insert adapter binds it as
                        // a double.
                        float weight = cursor.getFloat(i2);
                        Long l = null;
                        if (!cursor.isNull(i3)) {
                            l = Long.valueOf(cursor.getLong(i3));
                        }
                        dao.dateTimeConverter.getClass();
                        LocalDateTime r = PersistenceConverters.toLocalDateTime(l);
                        if (r == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        dailyWeightEntity = new DailyWeightEntity(q, weight, r);
                    }
                    return dailyWeightEntity;
                } finally {
                    cursor.close();
                }
            }
            default:
                Cursor cursor2 = androidx.room.util.DBUtil.query(dao.database, query, false);
                try {
                    int i4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "weight_date");
                    int i5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "weight");
                    int i6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "created_at");
                    // The list is sized to the row count, and an empty result returns an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor2.getCount());
                    // moveToNext from the initial position visits each row once; for example,
                    // three rows give a three-element list in cursor order.
                    while (cursor2.moveToNext()) {
                        Long valueOf2 = cursor2.isNull(i4) ? null : Long.valueOf(cursor2.getLong(i4));
                        dao.dateConverter.getClass();
                        LocalDate q2 = PersistenceConverters.toLocalDate(valueOf2);
                        if (q2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        float weight2 = cursor2.getFloat(i5);
                        Long valueOf3 = cursor2.isNull(i6) ? null : Long.valueOf(cursor2.getLong(i6));
                        dao.dateTimeConverter.getClass();
                        LocalDateTime r2 = PersistenceConverters.toLocalDateTime(valueOf3);
                        if (r2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        arrayList.add(new DailyWeightEntity(q2, weight2, r2));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when a converter check throws partway through the
                    // loop, and the partial list is then discarded.
                    cursor2.close();
                }
        }
    }
}
