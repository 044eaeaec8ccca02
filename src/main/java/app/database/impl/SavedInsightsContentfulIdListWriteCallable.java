package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SavedInsightsContentfulIdListWriteCallable implements Callable {
    // 0 deletes the entities, any other value inserts them and returns their row ids
    public final int kind;
    public final SaveInsightsContentfulIdDaoImpl dao;
    public final List entities;

    public SavedInsightsContentfulIdListWriteCallable(SaveInsightsContentfulIdDaoImpl daoBase, List list, int i) {
        this.kind = i;
        this.dao = daoBase;
        this.entities = list;
    }

    /**
     * 0 passes the whole list to deleteAdapter.handleMultiple and returns Unit. Any other kind inserts the list
     * and returns the ids from insertAdapter.insertAndReturnIdsList.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                androidx.room.RoomDatabase database = this.dao.database;
                // All entities go through one transaction block, opened by beginTransaction() and closed by endTransaction()
                // in finally even when the adapter throws.
                database.beginTransaction();
                try {
                    this.dao.deleteAdapter.handleMultiple(this.entities);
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
                    List ids = this.dao.insertAdapter.insertAndReturnIdsList(this.entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
