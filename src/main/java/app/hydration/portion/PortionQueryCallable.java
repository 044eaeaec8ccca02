/*
 * Runs a Room query on the DAO's database and turns cursor rows into PortionEntity objects built
 * from the columns id, liquid, liquid_type, millilitres, ounces, is_custom, is_selected and
 * portion_category. call() chooses the path by variant: variants 0 to 4 go through queryPortions()
 * and return an ArrayList of every row, and any other variant goes through querySinglePortion()
 * and returns the first row or null. The variant also decides when the query is released: variant
 * 0 leaves it to finalize(), and every other variant releases it as soon as its read ends or
 * fails.
 */
package app.hydration.portion;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import hydration.entity.PortionEntity;
import hydration2.HydrationAmount;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PortionQueryCallable implements Callable {
    /**
     * Fixed at construction, it picks both the read path in call() and the moment the query is
     * released.
     */
    public final int variant;
    public final PortionDao dao;
    public final RoomSQLiteQuery query;

    public PortionQueryCallable(PortionDao portionDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = portionDao;
        this.query = roomSQLiteQuery;
    }

    // Variant 0 keeps its query across runs and releases it only here.
    @Override
    public final void finalize() throws Throwable {
        // The other variants have already released the query when their read ended, so they only
        // hand on to the superclass finalize().
        switch (this.variant) {
            case 0: {
                this.query.release();
                break;
            }
            default: {
                super.finalize();
                break;
            }
        }
    }

    /**
     * Reads at most one row, looking up columns by name; getColumnIndexOrThrow throws if any of
     * the eight columns is missing from the result.
     */
    private final PortionEntity querySinglePortion() {
        PortionDao portionDao = this.dao;
        RoomDatabase databaseBase = portionDao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = DBUtil.query(databaseBase, roomSQLiteQuery, false);
        PortionEntity portionEntity = null;
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "liquid");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "liquid_type");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "millilitres");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "ounces");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_custom");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "portion_category");
            // An empty result leaves portionEntity null and returns it. When there are several
            // rows, only the first is mapped and the rest are ignored.
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(columnIndex);
                String string = cursor.getString(columnIndex2);
                String string2 = cursor.getString(columnIndex3);
                float f = cursor.getFloat(columnIndex4);
                float f2 = cursor.getFloat(columnIndex5);
                // Any nonzero stored value counts as true, so 1 gives true and 0 gives false,
                // which matches the 1/0 that PortionInsertAdapter writes.
                boolean z = cursor.getInt(columnIndex6) != 0;
                boolean z2 = cursor.getInt(columnIndex7) != 0;
                // The stored category text becomes a HydrationAmount through the DAO's
                // toHydrationAmount, the partner of the fromHydrationAmount text written on
                // insert.
                HydrationAmount hydrationAmount = PortionDao.toHydrationAmount(portionDao, cursor.getString(columnIndex8));
                portionEntity = new PortionEntity(i, string, string2, f, f2, z, z2, hydrationAmount);
            }
            return portionEntity;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Maps every row into a list. The variant decides whether columns are found by name or by
     * fixed position, and whether the query is released afterwards.
     */
    public final ArrayList queryPortions() {
        PortionDao portionDao = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor;
        ArrayList arrayList;
        int i;
        PortionEntity portionEntity;
        switch (this.variant) {
            case 0:
                cursor = DBUtil.query(portionDao.database, roomSQLiteQuery, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "liquid");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "liquid_type");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "millilitres");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "ounces");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_custom");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "portion_category");
                    // The list is sized to the row count up front, and an empty result gives an
                    // empty list, never null.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        i = cursor.getInt(columnIndex);
                        String string = cursor.getString(columnIndex2);
                        String string2 = cursor.getString(columnIndex3);
                        float f = cursor.getFloat(columnIndex4);
                        float f2 = cursor.getFloat(columnIndex5);
                        boolean z = cursor.getInt(columnIndex6) != 0;
                        boolean z2 = cursor.getInt(columnIndex7) != 0;
                        HydrationAmount hydrationAmount = PortionDao.toHydrationAmount(portionDao, cursor.getString(columnIndex8));
                        portionEntity = new PortionEntity(i, string, string2, f, f2, z, z2, hydrationAmount);
                        arrayList.add(portionEntity);
                    }
                    // This branch closes only the cursor, both here and in the catch, and leaves
                    // the query unreleased.
                    cursor.close();
                    return arrayList;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            // Variants 1 to 3 share one body: it finds columns by name like variant 0, but it also
            // releases the query right after closing the cursor.
            case 1:
            case 2:
            case 3:
                cursor = DBUtil.query(portionDao.database, roomSQLiteQuery, false);
                try {
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "liquid");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "liquid_type");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "millilitres");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "ounces");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "is_custom");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "portion_category");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        i = cursor.getInt(columnIndex9);
                        String string = cursor.getString(columnIndex10);
                        String string2 = cursor.getString(columnIndex11);
                        float f = cursor.getFloat(columnIndex12);
                        float f2 = cursor.getFloat(columnIndex13);
                        boolean z = cursor.getInt(columnIndex14) != 0;
                        boolean z2 = cursor.getInt(columnIndex15) != 0;
                        HydrationAmount hydrationAmount = PortionDao.toHydrationAmount(portionDao, cursor.getString(columnIndex16));
                        portionEntity = new PortionEntity(i, string, string2, f, f2, z, z2, hydrationAmount);
                        arrayList.add(portionEntity);
                    }
                    cursor.close();
                    roomSQLiteQuery.release();
                    return arrayList;
                } catch (Throwable th) {
                    cursor.close();
                    roomSQLiteQuery.release();
                    throw th;
                }
            // Only variant 4 reaches this branch, since call() sends just 0 to 4 here. It reads
            // columns by position 0 to 7 with no name check, so the query's select list must
            // return id, liquid, liquid_type, millilitres, ounces, is_custom, is_selected and
            // portion_category in that order, or values land in the wrong fields.
            default:
                cursor = DBUtil.query(portionDao.database, roomSQLiteQuery, false);
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        i = cursor.getInt(0);
                        String string = cursor.getString(1);
                        String string2 = cursor.getString(2);
                        float f = cursor.getFloat(3);
                        float f2 = cursor.getFloat(4);
                        boolean z = cursor.getInt(5) != 0;
                        boolean z2 = cursor.getInt(6) != 0;
                        HydrationAmount hydrationAmount = PortionDao.toHydrationAmount(portionDao, cursor.getString(7));
                        portionEntity = new PortionEntity(i, string, string2, f, f2, z, z2, hydrationAmount);
                        arrayList.add(portionEntity);
                    }
                    cursor.close();
                    roomSQLiteQuery.release();
                    return arrayList;
                } catch (Throwable th) {
                    cursor.close();
                    roomSQLiteQuery.release();
                    throw th;
                }
        }
    }

    /**
     * Variants 0 to 4 each return an ArrayList of PortionEntity. Any other value, for example 5,
     * returns a single PortionEntity, or null when the result is empty.
     */
    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                return this.queryPortions();
            }
            case 1: {
                return this.queryPortions();
            }
            case 2: {
                return this.queryPortions();
            }
            case 3: {
                return this.queryPortions();
            }
            case 4: {
                return this.queryPortions();
            }
            default: {
                return this.querySinglePortion();
            }
        }
    }
}
