/*
 * Writes a single row on the repository's Room database: kind 2 runs an insert and any other kind
 * an update, each inside its own transaction. call returns the insert's row id for kind 2 and Unit
 * otherwise, so a caller must cast the result according to the kind it chose.
 */
package app.fasting5;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import fasting.entity.FastingEntity;

/**
 * One fasting row written in a transaction: kind 2 inserts it and returns the row id, any other
 * kind updates it through the full-row update adapter.
 */
public final class FastingEntityWriteCallable implements Callable {
    public final int kind;
    public final FastingEntity entity;
    public final FastingRepository dao;

    public FastingEntityWriteCallable(FastingRepository dao, FastingEntity argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = argument;
    }

    @Override
    public final Object call() {
        RoomDatabase var_database = this.dao.database;
        switch (kind) {
            case 2: {
                var_database.beginTransaction();
                Long insertedId;
                try {
                    insertedId = this.dao.insertAdapter.insertAndReturnId(entity);
                    var_database.setTransactionSuccessful();
                } finally {
                    var_database.endTransaction();
                }
                return insertedId;
            }
            default: {
                // The update runs in a transaction even for one row, so setTransactionSuccessful
                // controls the commit. If handle throws, endTransaction in finally rolls the
                // update back and the exception propagates.
                var_database.beginTransaction();
                try {
                    this.dao.updateAdapter.handle(entity);
                    var_database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    var_database.endTransaction();
                }
            }
        }
    }
}
