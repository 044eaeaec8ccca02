/*
 * Runs one list-based daily_history write inside a transaction, as the Callable that
 * DailyHistoryDaoImpl passes to CoroutinesRoom.execute. Kind 0 updates the listed entities through
 * secondDeleteOrUpdateAdapter and returns Unit.INSTANCE. Kind 1 sets is_synchronized on the listed
 * ids with a generated IN statement and returns the changed-row count. Any other kind inserts the
 * list through insertionAdapter and returns the row ids.
 */
package app.hydration.portion;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class DailyHistoryIdsCallable implements Callable {
    public final int kind;
    public final DailyHistoryDaoImpl dao;
    /**
     * Holds entities for kinds 0 and 2, but id strings for kind 1, which iterates it as
     * List<String>. Callers must match the list's contents to the kind.
     */
    public final List items;

    public DailyHistoryIdsCallable(DailyHistoryDaoImpl dailyHistoryDaoImpl, List list, int kind) {
        this.kind = kind;
        this.dao = dailyHistoryDaoImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        List list = this.items;
        DailyHistoryDaoImpl dailyHistoryDaoImpl = this.dao;
        switch (kind) {
            case 0:
                RoomDatabase database = dailyHistoryDaoImpl.database;
                database.beginTransaction();
                try {
                    dailyHistoryDaoImpl.secondDeleteOrUpdateAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                // Builds one placeholder per id. For three ids the SQL ends in "WHERE id IN
                // (?,?,?)", and the ids bind to positions 1, 2 and 3 in list order.
                StringBuilder builder = new StringBuilder("UPDATE daily_history SET is_synchronized = 1 WHERE id IN (");
                androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                String str = builder.toString();
                RoomDatabase database2 = dailyHistoryDaoImpl.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = database2.compileStatement(str);
                int index = 1;
                for (String id : (List<String>) list) {
                    statement.bindString(index, id);
                    index++;
                }
                // Preparing and binding happen before beginTransaction(), so only executeUpdateDelete() and setTransactionSuccessful() sit inside the try.
                database2.beginTransaction();
                try {
                    // The number of rows the statement changed, boxed as an Integer. Listed ids
                    // with no matching row add nothing to it.
                    Integer executeUpdateDelete = statement.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                    return executeUpdateDelete;
                } finally {
                    database2.endTransaction();
                }
            default:
                RoomDatabase database3 = dailyHistoryDaoImpl.database;
                database3.beginTransaction();
                try {
                    java.util.List insertAndReturnIdsList = dailyHistoryDaoImpl.insertionAdapter.insertAndReturnIdsList(list);
                    database3.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    database3.endTransaction();
                }
        }
    }
}
