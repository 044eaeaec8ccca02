package app.database.impl;

import java.util.List;

import app.database2.UpdateAdapter;
import app.database2.WorkTagDeleteQuery;
import androidx.room.RoomDatabase;
import app.util.sparse.ViewStringUtils;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

/**
 * DAO for save_insights_id. L queues SaveInsightsTask variant 0 (insert) and p0 variant 1
 * (delete). M inserts a list and q0 deletes one, both through SaveInsightsListTask. All of them
 * run via CoroutinesRoom.execute.
 */
public final class SaveInsightsIdDaoImpl extends tm.a_2 {
    public static final int VERSION = 0;
    public final RoomDatabase database;
    public final SaveInsightsIdInsertAdapter insertAdapter;
    public final UpdateAdapter deleteAdapter;
    public final WorkTagDeleteQuery updateAdapter2;

    public SaveInsightsIdDaoImpl(PersistenceDatabase database) {
        this.database = database;
        this.insertAdapter = new SaveInsightsIdInsertAdapter(database, 0);
        new SaveInsightsIdInsertAdapter(database, 1);
        this.deleteAdapter = new UpdateAdapter(this, database, 9);
        this.updateAdapter2 = new WorkTagDeleteQuery(this, database, 5);
    }

    @Override
    public final Object L(Object entity, kotlin.coroutines.Continuation continuation) {
        ViewStringUtils.throwIfNotNull(entity);
        return CoroutinesRoom.execute(this.database, true, new SaveInsightsTask(this, 0), continuation);
    }

    @Override
    public final Object M(List entities, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SaveInsightsListTask(this, entities, 1), continuation);
    }

    @Override
    public final Object p0(Object entity, kotlin.coroutines.Continuation continuation) {
        ViewStringUtils.throwIfNotNull(entity);
        return CoroutinesRoom.execute(this.database, true, new SaveInsightsTask(this, 1), continuation);
    }

    @Override
    public final Object q0(List entities, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SaveInsightsListTask(this, entities, 0), continuation);
    }
}
