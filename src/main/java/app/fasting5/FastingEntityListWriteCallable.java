/*
 * Runs one batch write against the Room database of FastingRepository, with the adapter call
 * inside a transaction that is marked successful only if the adapter returns without throwing. The
 * caller chooses the operation through kind at construction, and the work happens when call is
 * invoked.
 */
package app.fasting5;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

/**
 * Fasting rows written in one transaction: kind 2 inserts them and returns their row ids, any other
 * kind deletes them by id.
 */
public final class FastingEntityListWriteCallable implements Callable {
    public final int kind;
    public final List entities;
    public final FastingRepository dao;

    public FastingEntityListWriteCallable(FastingRepository dao, List entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        RoomDatabase var_database = this.dao.database;
        // Both branches end the transaction in finally, so an exception from the adapter rolls the
        // whole batch back instead of leaving it half written.
        switch (kind) {
            case 2: {
                var_database.beginTransaction();
                List insertedIds;
                try {
                    insertedIds = this.dao.insertAdapter.insertAndReturnIdsList(entities);
                    var_database.setTransactionSuccessful();
                } finally {
                    var_database.endTransaction();
                }
                return insertedIds;
            }
            default: {
                var_database.beginTransaction();
                try {
                    this.dao.deleteAdapter.handleMultiple(entities);
                    var_database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    var_database.endTransaction();
                }
            }
        }
    }
}
