/*
 * Schedules writes to the saved insight story id table through CoroutinesRoom.execute. Each write
 * is wrapped as a Callable that runs in a transaction and reports through the continuation. The
 * DAO also holds two reusable statements: one clears the is_new flag on flagged rows and one
 * deletes rows for a given stories_id.
 */
package app.database.impl;

import java.util.List;


import app.entity.SavedInsightsContentfulIdEntity;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;

/**
 * DAO for save_insights_contentful_id. Every method hands a task to CoroutinesRoom.execute on
 * this database.
 */
public final class SaveInsightsContentfulIdDaoImpl extends common.BaseDao {
    public static final int VERSION = 0;
    public final RoomDatabase database;
    /**
     * Built with variant 0, so inserts use OR IGNORE and a conflicting row keeps its stored
     * values.
     */
    public final SaveInsightsContentfulIdInsertAdapter insertAdapter;
    public final PersistenceUpdateAdapter deleteAdapter;
    /**
     * Variant 0 sets is_new to 0 on every row where it is 1 and takes no parameters.
     */
    public final SaveInsightsContentfulIdUpdateStatement clearStatement;
    /**
     * Variant 1 deletes every row whose stories_id matches its single bound argument.
     */
    public final SaveInsightsContentfulIdUpdateStatement deleteByStoriesStatement;

    /**
     * Every adapter and statement is built on this same RoomDatabase, so all of them compile
     * against the database that the scheduled callables run their transactions on.
     */
    public SaveInsightsContentfulIdDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SaveInsightsContentfulIdInsertAdapter(database, 0);
        new SaveInsightsContentfulIdInsertAdapter(database, 1);
        this.deleteAdapter = new PersistenceUpdateAdapter(this, database, 8);
        this.clearStatement = new SaveInsightsContentfulIdUpdateStatement(database, 0);
        this.deleteByStoriesStatement = new SaveInsightsContentfulIdUpdateStatement(database, 1);
    }

    /**
     * insert and update share SavedInsightsContentfulIdWriteCallable and differ only in the variant passed (1 here, 0 in update). insertAll
     * and updateAll pair the same way with SavedInsightsContentfulIdListWriteCallable.
     */
    @Override
    public final Object insert(Object entity, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SavedInsightsContentfulIdWriteCallable(this, (SavedInsightsContentfulIdEntity) entity, 1), continuation);
    }

    @Override
    public final Object insertAll(List entities, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SavedInsightsContentfulIdListWriteCallable(this, entities, 1), continuation);
    }

    @Override
    public final Object update(Object entity, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SavedInsightsContentfulIdWriteCallable(this, (SavedInsightsContentfulIdEntity) entity, 0), continuation);
    }

    @Override
    public final Object updateAll(List entities, kotlin.coroutines.Continuation continuation) {
        // All four methods pass true as the transaction flag, so Room runs each callable as a
        // transactional task and resumes the caller with its result.
        return CoroutinesRoom.execute(this.database, true, new SavedInsightsContentfulIdListWriteCallable(this, entities, 0), continuation);
    }
}
