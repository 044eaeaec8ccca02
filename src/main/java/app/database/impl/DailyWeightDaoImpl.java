/*
 * Schedules write operations for daily weight rows. Each public method wraps one entity or a list
 * in a Callable task, and CoroutinesRoom.execute runs that task with its transaction flag set,
 * returning the result through the continuation. The tasks reach back into this object for the
 * adapters and converters it holds. This object owns the shared helpers, while the task classes do
 * their own begin, mark and end transaction sequence.
 */
package app.database.impl;

import java.util.List;


import app.database2.WorkTagDeleteQuery;
import app.entity.DailyWeightEntity;
import app.entity.PersistenceConverters;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

/**
 * DAO for daily_weight. Every method hands a transactional task to CoroutinesRoom.execute. insert
 * and insertAll insert one entity or a list and return ids. update and updateAll send one entity or a list to
 * deleteAdapter.
 */
public final class DailyWeightDaoImpl extends common.BaseDao {
    public static final int VERSION = 0;
    public final RoomDatabase database;
    /**
     * Built with variant 0, so single and bulk inserts use OR IGNORE: a row that conflicts with an
     * existing one is skipped, not replaced.
     */
    public final DailyWeightInsertAdapter insertAdapter;
    public final PersistenceUpdateAdapter deleteAdapter;
    /**
     * Kept apart from dateTimeConverter. DailyWeightInsertAdapter uses this one for weight_date
     * and the other for created_at, and DailyWeightQueryTask pairs them the same way when reading.
     */
    public final PersistenceConverters dateConverter;
    public final WorkTagDeleteQuery updateAdapter2;
    public final PersistenceConverters dateTimeConverter;

    public DailyWeightDaoImpl(PersistenceDatabase database) {
        this.dateConverter = new PersistenceConverters();
        this.dateTimeConverter = new PersistenceConverters();
        this.database = database;
        this.insertAdapter = new DailyWeightInsertAdapter(this, database, 0);
        new DailyWeightInsertAdapter(this, database, 1);
        this.deleteAdapter = new PersistenceUpdateAdapter(this, database, 3);
        this.updateAdapter2 = new WorkTagDeleteQuery(this, database, 2);
    }

    @Override
    public final Object insert(Object entity, kotlin.coroutines.Continuation continuation) {
        // Variant 0 of DailyWeightTask inserts, so the suspended result is the new row id as a
        // Long.
        return CoroutinesRoom.execute(this.database, true, new DailyWeightTask(this, (DailyWeightEntity) entity, 0), continuation);
    }

    @Override
    public final Object insertAll(List entities, kotlin.coroutines.Continuation continuation) {
        // Single and list tasks number their variants in opposite order: here 1 inserts the whole
        // list and yields its row ids, while in DailyWeightTask 1 is the update path. Check the
        // task class before changing a variant number.
        return CoroutinesRoom.execute(this.database, true, new DailyWeightListTask(this, entities, 1), continuation);
    }

    @Override
    public final Object update(Object entity, kotlin.coroutines.Continuation continuation) {
        // Yields Unit once deleteAdapter.handle has run inside the task's transaction.
        return CoroutinesRoom.execute(this.database, true, new DailyWeightTask(this, (DailyWeightEntity) entity, 1), continuation);
    }

    @Override
    public final Object updateAll(List entities, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DailyWeightListTask(this, entities, 0), continuation);
    }
}
