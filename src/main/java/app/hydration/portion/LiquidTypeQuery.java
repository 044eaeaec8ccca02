/*
 * Runs a bound RoomSQLiteQuery against liquid_types and maps its rows to LiquidTypeEntity objects,
 * as a Callable. Kind 2 returns the first row or null, and every other kind returns all rows as a
 * list. Each path closes its cursor in a finally block. When the query is released depends on the
 * kind: kinds other than 0 release it as soon as call() finishes, while kind 0 keeps it until
 * finalize(). Both branches map columns the same way, looking each one up by name before reading
 * any row.
 */
package app.hydration.portion;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import hydration.entity.LiquidTypeEntity;

public final class LiquidTypeQuery implements Callable {
    public final int kind;
    public final LiquidTypeDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public LiquidTypeQuery(LiquidTypeDaoImpl liquidTypeDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = liquidTypeDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        LiquidTypeEntity liquidTypeEntity;
        // Kind 2 reads at most one row, and every other kind, including 0 and 1, reads every row
        // into a list.
        switch (this.kind) {
            case 2:
                RoomSQLiteQuery roomSQLiteQuery2 = this.roomQuery;
                Cursor query2 = androidx.room.util.DBUtil.query(this.dao.database, roomSQLiteQuery2, false);
                try {
                    // Columns are looked up by name, so the query may select them in any order.
                    // Each of the seven must be present, or getColumnIndexOrThrow throws before
                    // any row is read.
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "liquid_id");
                    int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "hydration");
                    int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "calories_in_100_ml");
                    int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "fasting_appropriate");
                    int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "is_selected");
                    if (query2.moveToFirst()) {
                        // Arguments follow the LiquidTypeEntity constructor, not the column order:
                        // the float hydration comes first, then id, liquid_id, calories_in_100_ml,
                        // type and the two flags. Any non-zero int in a flag column becomes true.
                        liquidTypeEntity = new LiquidTypeEntity(query2.getFloat(columnIndexOrThrow11), query2.getInt(columnIndexOrThrow8), query2.getInt(columnIndexOrThrow9), query2.getInt(columnIndexOrThrow12), query2.getString(columnIndexOrThrow10), query2.getInt(columnIndexOrThrow13) != 0, query2.getInt(columnIndexOrThrow14) != 0);
                    } else {
                        // No matching row gives null rather than an exception, and rows after the
                        // first are never read.
                        liquidTypeEntity = null;
                    }
                    return liquidTypeEntity;
                } finally {
                    query2.close();
                    // Kind 2 calls release() here on every path, right after closing the cursor.
                    roomSQLiteQuery2.release();
                }
            default:
                RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
                Cursor query = androidx.room.util.DBUtil.query(this.dao.database, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "liquid_id");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "hydration");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "calories_in_100_ml");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "fasting_appropriate");
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_selected");
                    // Presized from getCount(). An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new LiquidTypeEntity(query.getFloat(columnIndexOrThrow4), query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow5), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow6) != 0, query.getInt(columnIndexOrThrow7) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Kind 0 releases its query in finalize() instead
                    if (this.kind != 0) {
                        // Because kind 0 skips this release, its bound query stays usable and
                        // call() can run again with the same arguments.
                        roomSQLiteQuery.release();
                    }
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.roomQuery.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
