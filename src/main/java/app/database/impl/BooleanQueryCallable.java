/*
 * Runs a one-column query on the database held by a SaveInsightsContentfulIdDaoImpl and reduces
 * the answer to a Boolean. call() hands over to queryBoolean(), which opens a cursor, reads at
 * most the first row and closes it again. finalize() releases the query, so one instance can be
 * called repeatedly until it is collected.
 */
package app.database.impl;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable implements Callable {
    /**
     * Every switch on kind runs the same code for 0 and for any other value, so the value never
     * changes the result.
     */
    public final int kind;
    public final SaveInsightsContentfulIdDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public BooleanQueryCallable(SaveInsightsContentfulIdDaoImpl daoBase, androidx.room.RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = daoBase;
        this.query = query;
    }

    // True only when the first row's first column is non-zero
    public final Boolean queryBoolean() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
                try {
                    Boolean bool = Boolean.FALSE;
                    // An empty result gives FALSE. A first value of 3 gives TRUE, and 0 gives
                    // FALSE.
                    if (cursor.moveToFirst()) {
                        if (cursor.getInt(0) != 0) {
                            bool = Boolean.TRUE;
                        }
                    }
                    return bool;
                } finally {
                    // The cursor is closed here even when moveToFirst() or getInt() throws.
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
                try {
                    Boolean bool = Boolean.FALSE;
                    if (cursor.moveToFirst()) {
                        if (cursor.getInt(0) != 0) {
                            bool = Boolean.TRUE;
                        }
                    }
                    return bool;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryBoolean();
            default:
                return queryBoolean();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only here, not after each read, so it stays usable for every
        // call() made before collection.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
