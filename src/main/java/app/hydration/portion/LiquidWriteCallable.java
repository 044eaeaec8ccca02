/*
 * Runs a single LiquidEntity write inside one transaction, as the Callable that LiquidDaoImpl
 * passes to CoroutinesRoom.execute. Kind 0 inserts through the DAO's insertionAdapter and returns
 * the row id as a Long. Any other kind, which update passes as 1, updates through
 * deleteOrUpdateAdapter and returns Unit.INSTANCE.
 */
package app.hydration.portion;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import hydration.entity.LiquidEntity;

public final class LiquidWriteCallable implements Callable {
    public final int kind;
    public final LiquidDaoImpl dao;
    public final LiquidEntity entity;

    public LiquidWriteCallable(LiquidDaoImpl liquidDaoImpl, LiquidEntity liquidEntity, int kind) {
        this.kind = kind;
        this.dao = liquidDaoImpl;
        this.entity = liquidEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                LiquidDaoImpl daoImpl = this.dao;
                RoomDatabase database = daoImpl.database;
                // setTransactionSuccessful() follows the adapter call only when it succeeds, and endTransaction() in finally runs even
                // when it throws.
                database.beginTransaction();
                try {
                    // Under the INSERT OR IGNORE rule, an entity whose key already exists yields
                    // -1, and the stored row stays as it was.
                    Long insertAndReturnId = daoImpl.insertionAdapter.insertAndReturnId(this.entity);
                    database.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    database.endTransaction();
                }
            default:
                LiquidDaoImpl daoImpl2 = this.dao;
                RoomDatabase database2 = daoImpl2.database;
                database2.beginTransaction();
                try {
                    // The update and its commit share this transaction; if handle throws,
                    // endTransaction() rolls it back.
                    daoImpl2.deleteOrUpdateAdapter.handle(this.entity);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
