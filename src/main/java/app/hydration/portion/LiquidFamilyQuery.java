/*
 * Runs a bound RoomSQLiteQuery against the liquids DAO's database as a Callable, reading either a
 * single int or a list of LiquidEntity rows. Kind 1 builds the list, while kind 0 and any other
 * kind read the first column of the first row through readFirstInt. Both paths close the cursor
 * and then release the query in a finally block.
 */
package app.hydration.portion;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import hydration.entity.LiquidEntity;

public final class LiquidFamilyQuery implements Callable {
    public final int kind;
    public final LiquidDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public LiquidFamilyQuery(LiquidDaoImpl liquidDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = liquidDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    /**
     * Returns 0, never null, when the cursor has no rows. The cursor is closed before release() on every
     * path.
     */
    public final Integer readFirstInt() {
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, roomSQLiteQuery, false);
        try {
            if (query.moveToFirst()) {
                return Integer.valueOf(query.getInt(0));
            }
            return 0;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return readFirstInt();
            case 1:
                RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
                Cursor query = androidx.room.util.DBUtil.query(this.dao.database, roomSQLiteQuery, false);
                try {
                    // Columns are read by position, not by name, so the query must select the int
                    // id first and the string second. The list is presized from getCount() and
                    // stays empty when no row matches.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new LiquidEntity(query.getInt(0), query.getString(1)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                return readFirstInt();
        }
    }
}
