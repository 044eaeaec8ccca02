/*
 * Single-entity write task for TriggerBlockDao, run in an explicit transaction. Variant 0 passes
 * the entity to triggerBlockWriter.handle and yields Unit; other variants insert it with
 * triggerBlockInsertAdapter and yield the new row id as a Long.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import app.entity.TriggerBlockEntity;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class TriggerBlockWriteTask implements Callable {
    public final TriggerBlockDao dao;
    public final TriggerBlockEntity entity;
    public final int variant;

    public TriggerBlockWriteTask(TriggerBlockDao dao, TriggerBlockEntity triggerBlockEntity, int i) {
        this.variant = i;
        this.entity = triggerBlockEntity;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.triggerBlockWriter.handle(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = dao.database;
                db2.beginTransaction();
                try {
                    // The id is held in a local until setTransactionSuccessful has run. If the
                    // insert throws, the finally block still ends the transaction and nothing is
                    // returned.
                    Long id = dao.triggerBlockInsertAdapter.insertAndReturnId(entity);
                    db2.setTransactionSuccessful();
                    return id;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
