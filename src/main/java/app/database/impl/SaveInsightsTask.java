/*
 * Single-row write task for SaveInsightsIdDaoImpl that carries no entity. Variant 0 calls
 * insertAndReturnId with null and returns its id; any other variant calls deleteAdapter.handle
 * with null and returns Unit, each inside an explicit transaction.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class SaveInsightsTask implements Callable {
    public final SaveInsightsIdDaoImpl dao;
    public final int variant;

    public SaveInsightsTask(SaveInsightsIdDaoImpl dao, int i) {
        this.variant = i;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    // Passing null sends the insert adapter's bind to its throw null path, so the
                    // exception skips setTransactionSuccessful and the transaction ends unmarked.
                    Long id = dao.insertAdapter.insertAndReturnId(null);
                    db.setTransactionSuccessful();
                    return id;
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = dao.database;
                db2.beginTransaction();
                try {
                    dao.deleteAdapter.handle(null);
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
