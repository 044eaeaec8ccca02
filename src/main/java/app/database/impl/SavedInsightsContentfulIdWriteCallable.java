package app.database.impl;

import java.util.concurrent.Callable;

import app.entity.SavedInsightsContentfulIdEntity;
import kotlin.Unit;

public final class SavedInsightsContentfulIdWriteCallable implements Callable {
    // 0 deletes the entity, any other value inserts it and returns its row id
    public final int kind;
    public final SaveInsightsContentfulIdDaoImpl dao;
    public final SavedInsightsContentfulIdEntity entity;

    public SavedInsightsContentfulIdWriteCallable(SaveInsightsContentfulIdDaoImpl daoBase, SavedInsightsContentfulIdEntity savedInsightsContentfulIdEntity, int i) {
        this.kind = i;
        this.dao = daoBase;
        this.entity = savedInsightsContentfulIdEntity;
    }

    /**
     * Each branch wraps its single adapter call in its own transaction block. database.endTransaction() runs in
     * finally, so the block is closed even when the adapter throws. The result is returned only
     * after database.setTransactionSuccessful().
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                androidx.room.RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    this.dao.deleteAdapter.handle(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                androidx.room.RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    Long rowId = this.dao.insertAdapter.insertAndReturnId(this.entity);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
