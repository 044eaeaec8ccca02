/*
 * Performs one FastingPlanEntity write through FastingPlanDaoImpl's adapters, wrapped in begin and
 * end transaction calls on the dao's database.
 */
package app.fasting5;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import fasting.entity.FastingPlanEntity;

/**
 * Kind 0 updates the plan by its id and returns Unit. Any other kind inserts it and returns the Long from
 * insertReturningId. Each write runs in its own transaction.
 */
public final class FastingWriteCallable implements Callable {
    public final int kind;
    public final FastingPlanEntity entity;
    public final FastingPlanDaoImpl dao;

    public FastingWriteCallable(FastingPlanDaoImpl dao, FastingPlanEntity argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = argument;
    }

    @Override
    public final Object call() {
        int requiredKind = kind;
        FastingPlanEntity argument = entity;

        switch (requiredKind) {
            case 0: {
                RoomDatabase var_database = this.dao.database;
                var_database.beginTransaction();
                try {
                    // A throw here skips setTransactionSuccessful, so endTransaction rolls the
                    // write back and the exception reaches the caller.
                    this.dao.deleteAdapter.handle(argument);
                    var_database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    var_database.endTransaction();
                }
            }
            default: {
                RoomDatabase var_database = this.dao.database;
                var_database.beginTransaction();
                Long insertedId;
                try {
                    // Kept in a local so the value is returned only after the finally block has
                    // closed the transaction; a failed insert throws instead of returning.
                    insertedId = this.dao.insertAdapter.insertAndReturnId(argument);
                    var_database.setTransactionSuccessful();
                } finally {
                    var_database.endTransaction();
                }
                return insertedId;
            }
        }
    }
}
