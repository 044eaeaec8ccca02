/*
 * Implements daily_history data access. Each of the four BaseDao writes wraps a
 * DailyHistoryCallable or DailyHistoryIdsCallable and runs it through CoroutinesRoom.execute. The
 * per-day totals bind a RoomSQLiteQuery and return a Room flow, and deleteAll runs the shared
 * statement. The adapters and the statement are created once in the constructor against one
 * HydrationDatabase. The callables reach them through the public fields, and the numeric kind
 * given to each callable selects which adapter or SQL runs.
 */
package app.hydration.portion;

import java.util.List;

import common.BaseDao;

import hydration.entity.DailyHistoryEntity;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database2.WorkTagDeleteQuery;

/**
 * Routes the BaseDao operations through Callables passed to CoroutinesRoom.execute with the continuation.
 * Single and list updates both end at secondDeleteOrUpdateAdapter, and single and list inserts
 * both end at insertionAdapter.
 */
public final class DailyHistoryDaoImpl extends BaseDao {
    public static final int VERSION = 0;
    /**
     * Turns a LocalDate into the Long bound for the date column. If it returns null, both total
     * queries bind SQL NULL instead.
     */
    public final DailyHistoryConverter dateConverter = new DailyHistoryConverter();

    public final DailyHistoryInsertAdapter insertionAdapter;

    /**
     * None of this class's methods use it; DailyHistoryCallable reaches it only for kinds above 2.
     */
    public final DailyHistoryInsertAdapter secondInsertionAdapter;

    /**
     * Reached only through a DailyHistoryCallable built with kind 0, which no method here creates.
     */
    public final DailyHistoryDeleteOrUpdateAdapter deleteOrUpdateAdapter;

    public final DailyHistoryDeleteOrUpdateAdapter secondDeleteOrUpdateAdapter;

    /**
     * Acquired at the start of each deleteAll call and released in that call's outer finally.
     */
    public final WorkTagDeleteQuery sharedStatement;
    public final RoomDatabase database;

    /**
     * Kinds 0 and 1 pick the variant within each adapter pair, and kind 6 picks the statement that
     * deleteAll runs.
     */
    public DailyHistoryDaoImpl(HydrationDatabase hydrationDatabase) {
        this.database = hydrationDatabase;
        this.insertionAdapter = new DailyHistoryInsertAdapter(this, hydrationDatabase, 0);
        this.secondInsertionAdapter = new DailyHistoryInsertAdapter(this, hydrationDatabase, 1);
        this.deleteOrUpdateAdapter = new DailyHistoryDeleteOrUpdateAdapter(this, hydrationDatabase, 0);
        this.secondDeleteOrUpdateAdapter = new DailyHistoryDeleteOrUpdateAdapter(this, hydrationDatabase, 1);
        this.sharedStatement = new WorkTagDeleteQuery(this, hydrationDatabase, 6);
    }

    @Override
    public final Object updateAll(List list, kotlin.coroutines.Continuation continuation) {
        // Kind 0, not 1; kind 1 would set is_synchronized on these ids instead of updating them.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DailyHistoryIdsCallable(this, list, 0), continuation);
    }

    @Override
    public final Object update(Object obj, kotlin.coroutines.Continuation continuation) {
        DailyHistoryEntity dailyHistoryEntity = (DailyHistoryEntity) obj;
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DailyHistoryCallable(this, dailyHistoryEntity, 1), continuation);
    }

    @Override
    public final Object insert(Object obj, kotlin.coroutines.Continuation continuation) {
        DailyHistoryEntity dailyHistoryEntity = (DailyHistoryEntity) obj;
        // Kind 2 makes DailyHistoryCallable insert through insertionAdapter and resume the
        // continuation with the new row id.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DailyHistoryCallable(this, dailyHistoryEntity, 2), continuation);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        // Kind 2 falls to the default branch of DailyHistoryIdsCallable, which inserts the whole
        // list in one transaction and resumes with the list of row ids.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DailyHistoryIdsCallable(this, list, 2), continuation);
    }

    /**
     * The day's summed value_ml as a flow that re-runs on every daily_history change; null when the
     * day has no rows.
     */
    public final kotlinx.coroutines.flow.Flow<Float> getMlTotalPerDay(java.time.LocalDate date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(value_ml) FROM daily_history where date =?", 1);
        // A date the converter maps to null is bound as NULL. Because date = NULL is never true in
        // SQL, the sum then covers no rows and the flow emits null.
        Long dateValue = this.dateConverter.toTimestamp(date);
        if (dateValue == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, dateValue);
        }
        // The false argument asks Room not to wrap the read in a transaction. The table array
        // makes daily_history the table whose changes re-run the query.
        return (kotlinx.coroutines.flow.Flow) androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"daily_history"}, new CursorQuery(this, query, 2));
    }

    /**
     * The day's summed value_oz, as getMlTotalPerDay.
     */
    public final kotlinx.coroutines.flow.Flow<Float> getOzTotalPerDay(java.time.LocalDate date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(value_oz) FROM daily_history where date =?", 1);
        Long dateValue = this.dateConverter.toTimestamp(date);
        if (dateValue == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, dateValue);
        }
        // Passes CursorQuery kind 5 here instead of the 2 used for the ml total; the two SQL
        // strings differ only in the summed column.
        return (kotlinx.coroutines.flow.Flow) androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"daily_history"}, new CursorQuery(this, query, 5));
    }

    // Runs "DELETE FROM daily_history" in one transaction.
    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            // The statement is acquired before the transaction opens and released after the
            // transaction ends. The outer finally therefore hands it back even when
            // executeUpdateDelete or the transaction throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = this.sharedStatement.acquire();
            try {
                this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                    // The coroutine resumes with Unit.INSTANCE; the deleted-row count from
                    // executeUpdateDelete() is not returned.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.sharedStatement.release(statement);
            }
        }, continuation);
    }
}
