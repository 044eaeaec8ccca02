/*
 * Owns the statements used to write the fasting table and hands each write to
 * CoroutinesRoom.execute as a suspending call with the caller's continuation. The insert and
 * delete/update adapters read dates through this repository's single FastingConverters instance.
 */
package app.fasting5;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.dao.BaseDao;
import androidx.room.RoomDatabase;
import app.database2.WorkTagDeleteQuery;
import fasting.entity.FastingConverters;
import androidx.room.CoroutinesRoom;
import fasting.entity.FastingEntity;
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

/**
 * Holds the adapters for the fasting table and runs each write through CoroutinesRoom.execute
 * on this database, passing the given continuation along.
 */
public final class FastingRepository extends BaseDao {
    public static final int DEFAULT_FLAG = 0;

    public final RoomDatabase database;

    /**
     * Built with kind 0, so its statement is INSERT OR IGNORE and leaves a row with an existing id
     * unchanged.
     */
    public final FastingInsertAdapter insertAdapter;

    /**
     * Built with kind 0 of the delete/update adapter, so it binds only the id and deletes that
     * row.
     */
    public final FastingDeleteUpdateAdapter deleteAdapter;

    /**
     * Built with kind 1, so it runs UPDATE OR ABORT over every column, matched by id.
     */
    public final FastingDeleteUpdateAdapter updateAdapter;

    public final WorkTagDeleteQuery deleteAllAdapter;

    /**
     * Initialised before the constructor body runs, so the adapters created there already see a
     * non-null converters field.
     */
    public final FastingConverters converters = new FastingConverters();

    public FastingRepository(final FastingDatabase database) {
        this.database = database;
        this.insertAdapter = new FastingInsertAdapter(this, database, 0);
        new FastingInsertAdapter(this, database, 1);
        this.deleteAdapter = new FastingDeleteUpdateAdapter(this, database, 0);
        this.updateAdapter = new FastingDeleteUpdateAdapter(this, database, 1);
        this.deleteAllAdapter = new WorkTagDeleteQuery(this, database, 1);
    }

    @Override
    public final Object insert(final Object entity, final Continuation continuation) {
        // The true flag makes CoroutinesRoom run the callable as a transaction. The returned
        // Object is either the coroutine's result or its suspension marker.
        return CoroutinesRoom.execute(this.database, true, new FastingEntityWriteCallable(this, (FastingEntity) entity, 2), continuation);
    }

    @Override
    public final Object insertAll(final List entities, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new FastingEntityListWriteCallable(this, entities, 2), continuation);
    }

    @Override
    public final Object update(final Object entity, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new FastingEntityWriteCallable(this, (FastingEntity) entity, 1), continuation);
    }

    @Override
    public final Object deleteAll(List entities, final Continuation continuation) {
        // This list overload gives the entities to the list callable with kind 0. The no-argument
        // overload below goes through deleteAllAdapter instead.
        return CoroutinesRoom.execute(this.database, true, new FastingEntityListWriteCallable(this, entities, 0), continuation);
    }

    // Runs "DELETE FROM fasting" in one transaction.
    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            // Acquired before the transaction begins and released in the outer finally, so the
            // shared statement returns to deleteAllAdapter even when the delete or the transaction
            // fails.
            androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllAdapter.acquire();
            try {
                this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.deleteAllAdapter.release(statement);
            }
        }, continuation);
    }
}
