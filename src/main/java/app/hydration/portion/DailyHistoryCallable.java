/*
 * Runs one daily_history entity write inside a database transaction, with the constructor's kind
 * choosing the adapter. Kinds 0 and 1 go through deleteOrUpdate, which switches on kind again to
 * pick deleteOrUpdateAdapter or secondDeleteOrUpdateAdapter. Kind 2 inserts through
 * insertionAdapter, and any other kind inserts through secondInsertionAdapter. DailyHistoryDaoImpl
 * builds one instance per request and hands it to CoroutinesRoom.execute. Inserts return the new
 * row id as a Long, and the delete-or-update path returns Unit.INSTANCE.
 */
package app.hydration.portion;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import hydration.entity.DailyHistoryEntity;

public final class DailyHistoryCallable implements Callable {
    /**
     * Fixed at construction. Negative values and values above 2 take the default branch of call(),
     * so they insert through secondInsertionAdapter.
     */
    public final int kind;
    public final DailyHistoryDaoImpl dao;
    public final DailyHistoryEntity entity;

    public DailyHistoryCallable(DailyHistoryDaoImpl dailyHistoryDaoImpl, DailyHistoryEntity dailyHistoryEntity, int kind) {
        this.kind = kind;
        this.dao = dailyHistoryDaoImpl;
        this.entity = dailyHistoryEntity;
    }

    public final Long insertWithFirstAdapter() {
        DailyHistoryDaoImpl daoImpl = this.dao;
        RoomDatabase database = daoImpl.database;
        // Keep beginTransaction(), the adapter call and setTransactionSuccessful() in this order. setTransactionSuccessful() is reached only when the adapter
        // returns without throwing, while endTransaction() in finally runs on every path.
        database.beginTransaction();
        try {
            Long insertAndReturnId = daoImpl.insertionAdapter.insertAndReturnId(this.entity);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return deleteOrUpdate();
            case 1:
                return deleteOrUpdate();
            case 2:
                return insertWithFirstAdapter();
            default:
                return insertWithSecondAdapter();
        }
    }

    /**
     * Follows the same transaction steps as insertWithFirstAdapter, but uses
     * secondInsertionAdapter. The DAO's insert passes kind 2, which leads to
     * insertWithFirstAdapter; call() reaches this method only for kinds other than 0, 1 and 2.
     */
    public final Long insertWithSecondAdapter() {
        DailyHistoryDaoImpl daoImpl = this.dao;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            Long insertAndReturnId = daoImpl.secondInsertionAdapter.insertAndReturnId(this.entity);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 0 maps to deleteOrUpdateAdapter, and every other kind maps to
     * secondDeleteOrUpdateAdapter. From call() that other kind can only be 1, which is what
     * DailyHistoryDaoImpl.update passes.
     */
    public final Unit deleteOrUpdate() {
        DailyHistoryDaoImpl daoImpl = this.dao;
        RoomDatabase database = daoImpl.database;
        switch (this.kind) {
            case 0:
                database.beginTransaction();
                try {
                    daoImpl.deleteOrUpdateAdapter.handle(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                database.beginTransaction();
                try {
                    daoImpl.secondDeleteOrUpdateAdapter.handle(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
