/*
 * Runs a bulk write for the daily weight DAO inside an explicit transaction. Variant 0 passes the
 * list to the DAO's deleteAdapter.handleMultiple and returns Unit; any other variant inserts the
 * list through the insert adapter and returns the row ids.
 */
package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DailyWeightListTask implements Callable {
    public final DailyWeightDaoImpl dao;
    public final List entities;
    public final int variant;

    public DailyWeightListTask(DailyWeightDaoImpl dao, List entities, int i) {
        this.variant = i;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.deleteAdapter.handleMultiple(entities);
                    // Success is marked only after the whole list is written. If any element
                    // throws, the mark is skipped and endTransaction in the finally block rolls
                    // back the rows already written.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = dao.database;
                db2.beginTransaction();
                try {
                    List ids = dao.insertAdapter.insertAndReturnIdsList(entities);
                    db2.setTransactionSuccessful();
                    return ids;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
