/*
 * Runs a list write for LiquidDaoImpl inside one database transaction, as the Callable passed to
 * CoroutinesRoom.execute. Kind 0 inserts every entity through the DAO's insertionAdapter and
 * returns their row ids in list order. Any other kind, which updateAll passes as 1, updates the
 * entities through deleteOrUpdateAdapter and returns Unit.INSTANCE.
 */
package app.hydration.portion;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class LiquidListCallable implements Callable {
    public final int kind;
    public final LiquidDaoImpl dao;
    public final List items;

    public LiquidListCallable(LiquidDaoImpl liquidDaoImpl, List list, int kind) {
        this.kind = kind;
        this.dao = liquidDaoImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                LiquidDaoImpl daoImpl = this.dao;
                RoomDatabase database = daoImpl.database;
                // The whole list sits between one beginTransaction() and one setTransactionSuccessful(). If the adapter throws, setTransactionSuccessful() is
                // skipped and endTransaction() still runs.
                database.beginTransaction();
                try {
                    // Under the INSERT OR IGNORE rule, an entity whose key already exists gets -1
                    // in the returned list, since no row was written for it.
                    java.util.List insertAndReturnIdsList = daoImpl.insertionAdapter.insertAndReturnIdsList(this.items);
                    database.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    database.endTransaction();
                }
            default:
                LiquidDaoImpl daoImpl2 = this.dao;
                RoomDatabase database2 = daoImpl2.database;
                database2.beginTransaction();
                try {
                    // Every entity's update runs inside this one transaction, so a failure part
                    // way through commits none of the list's updates.
                    daoImpl2.deleteOrUpdateAdapter.handleMultiple(this.items);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
