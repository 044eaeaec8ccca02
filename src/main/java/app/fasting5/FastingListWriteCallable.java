package app.fasting5;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

/**
 * Kind 0 updates all given plans by their ids in one transaction and returns Unit. Any other kind inserts them
 * in one transaction and returns the result of insertReturningIds. A throw on any element skips
 * the success mark for the whole batch, and endTransaction still runs.
 */
public final class FastingListWriteCallable implements Callable {
    public final int kind;
    public final List entities;
    public final FastingPlanDaoImpl dao;

    public FastingListWriteCallable(FastingPlanDaoImpl _dao, List _entities, int _kind) {
        this.kind = _kind;
        this.dao = _dao;
        this.entities = _entities;
    }

    @Override
    public final Object call() {
        int requiredKind = kind;
        List argument = entities;

        switch (requiredKind) {
            case 0: {
                RoomDatabase var_database = this.dao.database;
                var_database.beginTransaction();
                try {
                    this.dao.deleteAdapter.handleMultiple(argument);
                    var_database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    var_database.endTransaction();
                }
            }
            default: {
                RoomDatabase var_database = this.dao.database;
                var_database.beginTransaction();
                List insertedIds;
                try {
                    insertedIds = this.dao.insertAdapter.insertAndReturnIdsList(argument);
                    var_database.setTransactionSuccessful();
                } finally {
                    var_database.endTransaction();
                }
                return insertedIds;
            }
        }
    }
}
