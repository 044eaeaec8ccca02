/*
 * Room data access for the fasting_plans table. Each of the four write methods wraps the entity or
 * list in a callable and passes it to CoroutinesRoom.execute with inTransaction set to true, so
 * the write runs inside a transaction and the caller suspends until it finishes. The adapters and
 * update statements built in the constructor all share the same database.
 */
package app.fasting5;

import java.util.List;

import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

import androidx.room.RoomDatabase;

import fasting.entity.FastingConverters;

import fasting.entity.FastingPlanEntity;
import storage.BaseDao;

public final class FastingPlanDaoImpl extends BaseDao {

    public static final int ZERO = 0;
    public final FastingPlanInsertAdapter insertAdapter;
    public final FastingPlanUpdateAdapter deleteAdapter;
    public final FastingPlanUpdateQuery setSelectedByIdQuery;
    public final FastingPlanUpdateQuery setSelectedByWindowQuery;
    public final RoomDatabase database;
    public final FastingConverters converters = new FastingConverters();

    public FastingPlanDaoImpl(FastingDatabase fastingDatabase) {
        this.database = fastingDatabase;
        // Kind 0 emits INSERT OR IGNORE, so a row that conflicts with an existing one is skipped
        // rather than written.
        this.insertAdapter = new FastingPlanInsertAdapter(this, fastingDatabase, 0);
        new FastingPlanInsertAdapter(this, fastingDatabase, 1);
        this.deleteAdapter = new FastingPlanUpdateAdapter(this, fastingDatabase, 1);
        // Kind 0 marks the row with the bound id as selected and clears the rest; kind 1 does the
        // same but matches on fasting_window.
        this.setSelectedByIdQuery = new FastingPlanUpdateQuery(fastingDatabase, 0);
        this.setSelectedByWindowQuery = new FastingPlanUpdateQuery(fastingDatabase, 1);
        new FastingPlanUpdateQuery(fastingDatabase, 2);
    }

    /**
     * Differs from insert only in the last constructor argument of the callable: 1 here, 0 there.
     */
    @Override
    public final Object insertOrReplace(Object object, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new FastingWriteCallable(this, (FastingPlanEntity) object, 1), continuation);
    }

    @Override
    public final Object insertAllOrReplace(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new FastingListWriteCallable(this, list, 1), continuation);
    }

    @Override
    public final Object insert(Object object, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new FastingWriteCallable(this, (FastingPlanEntity) object, 0), continuation);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new FastingListWriteCallable(this, list, 0), continuation);
    }
}
