package app.database.impl;

import java.util.List;


import app.database2.WorkTagDeleteQuery;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

/**
 * Every operation returns whatever CoroutinesRoom.execute yields for the database, a task and the caller's
 * continuation.
 */
public final class ReadInsightsIdDaoImpl extends common.BaseDao {
    public static final int DEFAULT_KIND = 0;
    public final androidx.room.RoomDatabase database;
    public final ReadInsightIdInsertStatement insertAdapter;
    public final PersistenceUpdateAdapter updateAdapter;
    public final WorkTagDeleteQuery deleteAdapter;

    public ReadInsightsIdDaoImpl(PersistenceDatabase persistenceDatabase) {
        this.database = persistenceDatabase;
        this.insertAdapter = new ReadInsightIdInsertStatement(persistenceDatabase, 0);
        new ReadInsightIdInsertStatement(persistenceDatabase, 1);
        this.updateAdapter = new PersistenceUpdateAdapter(this, persistenceDatabase, 7);
        this.deleteAdapter = new WorkTagDeleteQuery(this, persistenceDatabase, 4);
    }

    @Override
    public final Object insert(Object obj, kotlin.coroutines.Continuation continuation) {
        // obj is checked but is not passed to NullEntityTask, which receives only this DAO
        // and a kind.
        if (obj != null) throw new ClassCastException();
        return androidx.room.CoroutinesRoom.execute(this.database, true, new NullEntityTask(this, 0), continuation);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        // insertAll and updateAll both use ReadInsightsIdListWriteTask with the same list. They differ only in the kind: 1
        // here and 0 in updateAll.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ReadInsightsIdListWriteTask(this, list, 1), continuation);
    }

    @Override
    public final Object update(Object obj, kotlin.coroutines.Continuation continuation) {
        if (obj != null) throw new ClassCastException();
        return androidx.room.CoroutinesRoom.execute(this.database, true, new NullEntityTask(this, 1), continuation);
    }

    @Override
    public final Object updateAll(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ReadInsightsIdListWriteTask(this, list, 0), continuation);
    }
}
