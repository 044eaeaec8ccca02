package app.database.impl;

import java.util.List;


import app.entity.PersistenceConverters;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity;

/**
 * DAO for daily_steps. Each method wraps a write task and runs it through
 * CoroutinesRoom.execute with the caller's continuation. The int given to each task selects
 * its operation.
 */
public final class DailyStepsDaoImpl extends common.BaseDao {
    public static final int VERSION = 0;
    public final RoomDatabase database;
    public final DailyStepsInsertionAdapter insertAdapter;
    public final DailyStepsInsertionAdapter updateAdapter;
    public final PersistenceUpdateAdapter deleteAdapter;
    public final PersistenceConverters converters = new PersistenceConverters();
    public final DailyStepsUpdateStatement updateCaloriesStatement;
    public final DailyStepsUpdateStatement updateStepsStatement;

    public DailyStepsDaoImpl(PersistenceDatabase database) {
        this.database = database;
        this.insertAdapter = new DailyStepsInsertionAdapter(this, database, 0);
        // Same adapter class as insertAdapter, told apart only by variant 1.
        this.updateAdapter = new DailyStepsInsertionAdapter(this, database, 1);
        this.deleteAdapter = new PersistenceUpdateAdapter(this, database, 2);
        // Variant 0 adds calories and time, variant 1 adds steps and distance. Both are keyed by
        // steps_date.
        this.updateCaloriesStatement = new DailyStepsUpdateStatement(database, 0);
        this.updateStepsStatement = new DailyStepsUpdateStatement(database, 1);
    }

    /**
     * insert and update differ only in the DailyStepsWriteTask variant (1 here, 0 in update). insertAll and updateAll pair the
     * same way with DailyStepsListWriteTask.
     */
    @Override
    public final Object insert(Object entity, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DailyStepsWriteTask(this, (DailyStepsEntity) entity, 1), continuation);
    }

    @Override
    public final Object insertAll(List entities, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DailyStepsListWriteTask(this, entities, 1), continuation);
    }

    @Override
    public final Object update(Object entity, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DailyStepsWriteTask(this, (DailyStepsEntity) entity, 0), continuation);
    }

    @Override
    public final Object updateAll(List entities, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DailyStepsListWriteTask(this, entities, 0), continuation);
    }

    /** The row of the given date (null without one), again after every change to daily_steps. */
    public final kotlinx.coroutines.flow.Flow<DailyStepsEntity> observeDailySteps(final java.time.LocalDate date) {
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM daily_steps WHERE steps_date = ?", 1);
        final Long epochMillis = PersistenceConverters.toEpochMillis(date);
        if (epochMillis == null) query.bindNull(1); else query.bindLong(1, epochMillis);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"daily_steps"}, new DailyStepsQueryCallable(this, query, 0));
    }
}
