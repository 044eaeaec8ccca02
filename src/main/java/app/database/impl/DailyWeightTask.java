/*
 * Runs one write for a single daily weight entity inside an explicit transaction. Variant 0
 * inserts through the DAO's insert adapter and returns the new row id; any other variant passes
 * the entity to deleteAdapter.handle and returns Unit.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import app.entity.DailyWeightEntity;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DailyWeightTask implements Callable {
    public final DailyWeightDaoImpl dao;
    public final DailyWeightEntity entity;
    public final int variant;

    public DailyWeightTask(DailyWeightDaoImpl dao, DailyWeightEntity entity, int i) {
        this.variant = i;
        this.entity = entity;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    Long id = dao.insertAdapter.insertAndReturnId(entity);
                    // Marking success after the insert means an exception skips the mark, and the
                    // finally block then ends the transaction without it.
                    db.setTransactionSuccessful();
                    return id;
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = dao.database;
                db2.beginTransaction();
                try {
                    dao.deleteAdapter.handle(entity);
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
