/*
 * Runs a bulk write for TriggerBlockDao inside an explicit transaction. Variant 0 hands the list
 * to triggerBlockWriter.handleMultiple and yields Unit; other variants insert the list with
 * triggerBlockInsertAdapter and yield the returned ids.
 */
package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class EntityListTask implements Callable {
    public final List entities;
    public final int variant;
    /**
     * The DAO that supplies both the database for the transaction and the two adapters used by
     * call.
     */
    public final TriggerBlockDao trigger_sqlite_promised;

    public EntityListTask(TriggerBlockDao dao, List entities, int i) {
        this.variant = i;
        this.entities = entities;
        this.trigger_sqlite_promised = dao;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                RoomDatabase db = trigger_sqlite_promised.database;
                db.beginTransaction();
                try {
                    trigger_sqlite_promised.triggerBlockWriter.handleMultiple(entities);
                    // The whole list shares one transaction, so a failure on any element leaves it
                    // unmarked and the batch is rolled back as a unit.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = trigger_sqlite_promised.database;
                db2.beginTransaction();
                try {
                    List x = trigger_sqlite_promised.triggerBlockInsertAdapter.insertAndReturnIdsList(entities);
                    db2.setTransactionSuccessful();
                    return x;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
