/*
 * Implements the four BaseDao write methods for read-insight rows by wrapping each call in a
 * Callable task and handing it to CoroutinesRoom.execute. The second argument, true, marks that
 * work as running in a transaction. Single-entity calls use ReadInsightWriteTask, list calls use
 * ListWriteTask, and the int passed to each task chooses its branch. The tasks read database,
 * insertAdapter and deleteAdapter back from this object, so those fields must be set before any
 * write is issued.
 */
package app.database.impl;

import java.util.List;

import kotlin.coroutines.Continuation;

import common.BaseDao;

import app.entity.ReadInsightsContentfulIdEntity;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

/**
 * DAO for ReadInsightsContentfulIdEntity rows. Each write becomes a task, run through
 * CoroutinesRoom.execute with this database and the caller's continuation.
 */
public final class ReadInsightsContentfulIdDaoImpl extends BaseDao {
    public static final int CLASS_INIT_MARKER = 0;

    public final RoomDatabase database;
    public final ReadInsightInsertAdapter insertAdapter;
    public final PersistenceUpdateAdapter deleteAdapter;

    public ReadInsightsContentfulIdDaoImpl(PersistenceDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new ReadInsightInsertAdapter(database, 0);

        // The second adapter is created but not kept.
        new ReadInsightInsertAdapter(database, 1);
        this.deleteAdapter = new PersistenceUpdateAdapter(this, database, 6);
    }

    @Override
    public final Object insert(Object obj, Continuation continuation) {
        ReadInsightsContentfulIdEntity readInsightsContentfulIdEntity = (ReadInsightsContentfulIdEntity) obj;
        // insert uses task mode 0 and update uses mode 1; the coroutine resumes with whatever
        // ReadInsightWriteTask returns for that mode.
        ReadInsightWriteTask readInsightWriteTask = new ReadInsightWriteTask(this, readInsightsContentfulIdEntity, 0);
        return CoroutinesRoom.execute(this.database, true, readInsightWriteTask, continuation);
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        ListWriteTask listWriteTask = new ListWriteTask(this, list, 0);
        return CoroutinesRoom.execute(this.database, true, listWriteTask, continuation);
    }

    @Override
    public final Object update(Object obj, Continuation continuation) {
        ReadInsightsContentfulIdEntity readInsightsContentfulIdEntity = (ReadInsightsContentfulIdEntity) obj;
        ReadInsightWriteTask readInsightWriteTask = new ReadInsightWriteTask(this, readInsightsContentfulIdEntity, 1);
        return CoroutinesRoom.execute(this.database, true, readInsightWriteTask, continuation);
    }

    @Override
    public final Object updateAll(List list, Continuation continuation) {
        // Mode 1 sends the list to deleteAdapter.handleMultiple and yields Unit, whereas
        // insertAll's mode 0 yields the inserted ids.
        ListWriteTask listWriteTask = new ListWriteTask(this, list, 1);
        return CoroutinesRoom.execute(this.database, true, listWriteTask, continuation);
    }
}
