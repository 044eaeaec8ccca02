/*
 * Runs a bulk write for SaveInsightsIdDaoImpl in an explicit transaction. Variant 0 gives the list
 * to deleteAdapter.handleMultiple and yields Unit; any other variant passes it to
 * insertAdapter.insertAndReturnIdsList and yields that result.
 */
package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class SaveInsightsListTask implements Callable {
    public final SaveInsightsIdDaoImpl dao;
    public final List entities;
    public final int variant;

    public SaveInsightsListTask(SaveInsightsIdDaoImpl dao, List entities, int i) {
        this.variant = i;
        this.entities = entities;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.deleteAdapter.handleMultiple(entities);
                    // Success is marked only after the whole list is handled, so one failing
                    // element leaves the transaction unmarked, and endTransaction then discards
                    // the earlier rows as well.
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
