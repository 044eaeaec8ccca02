/*
 * Schedules writes on the save_insights_id table as transactional Callables run by
 * CoroutinesRoom.execute. The single-entity methods accept only a null argument, and their task
 * receives no entity at all, so it passes null to the adapters. The list methods forward the list
 * unchanged.
 */
package app.database.impl;

import java.util.List;


import app.database2.WorkTagDeleteQuery;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

/**
 * DAO for save_insights_id. insert queues SaveInsightsTask variant 0 (insert) and update variant 1
 * (delete). insertAll inserts a list and updateAll deletes one, both through SaveInsightsListTask. All of them
 * run via CoroutinesRoom.execute.
 */
public final class SaveInsightsIdDaoImpl extends common.BaseDao {
    public static final int VERSION = 0;
    public final RoomDatabase database;
    public final SaveInsightsIdInsertAdapter insertAdapter;
    public final PersistenceUpdateAdapter deleteAdapter;
    public final WorkTagDeleteQuery updateAdapter2;

    public SaveInsightsIdDaoImpl(PersistenceDatabase database) {
        this.database = database;
        // Variant 0, the OR IGNORE form, is the adapter that every insert path here uses.
        this.insertAdapter = new SaveInsightsIdInsertAdapter(database, 0);
        new SaveInsightsIdInsertAdapter(database, 1);
        this.deleteAdapter = new PersistenceUpdateAdapter(this, database, 9);
        this.updateAdapter2 = new WorkTagDeleteQuery(this, database, 5);
    }

    @Override
    public final Object insert(Object entity, kotlin.coroutines.Continuation continuation) {
        // Any non-null entity throws ClassCastException before anything is scheduled, so only null
        // gets through, and SaveInsightsTask does not store it.
        if (entity != null) throw new ClassCastException();
        return CoroutinesRoom.execute(this.database, true, new SaveInsightsTask(this, 0), continuation);
    }

    @Override
    public final Object insertAll(List entities, kotlin.coroutines.Continuation continuation) {
        // Variant 1 makes SaveInsightsListTask pass the list to insertAndReturnIdsList and return
        // its result.
        return CoroutinesRoom.execute(this.database, true, new SaveInsightsListTask(this, entities, 1), continuation);
    }

    @Override
    public final Object update(Object entity, kotlin.coroutines.Continuation continuation) {
        if (entity != null) throw new ClassCastException();
        return CoroutinesRoom.execute(this.database, true, new SaveInsightsTask(this, 1), continuation);
    }

    @Override
    public final Object updateAll(List entities, kotlin.coroutines.Continuation continuation) {
        // Variant 0 hands the whole list to deleteAdapter.handleMultiple in one transaction and
        // yields Unit.
        return CoroutinesRoom.execute(this.database, true, new SaveInsightsListTask(this, entities, 0), continuation);
    }
}
