package app.database.impl;

import java.util.List;

import app.database2.UpdateAdapter;
import app.database2.WorkTagDeleteQuery;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

/**
 * Every operation returns whatever CoroutinesRoom.execute yields for the database, a task and the caller's
 * continuation.
 */
public final class UserDao extends tm.a_2 {
    public static final int DEFAULT_KIND = 0;
    public final androidx.room.RoomDatabase database;
    public final ShowMessageContinuation insertAdapter;
    public final UpdateAdapter updateAdapter;
    public final WorkTagDeleteQuery deleteAdapter;

    public UserDao(PersistenceDatabase persistenceDatabase) {
        this.database = persistenceDatabase;
        this.insertAdapter = new ShowMessageContinuation(persistenceDatabase, 0);
        new ShowMessageContinuation(persistenceDatabase, 1);
        this.updateAdapter = new UpdateAdapter(this, persistenceDatabase, 7);
        this.deleteAdapter = new WorkTagDeleteQuery(this, persistenceDatabase, 4);
    }

    @Override
    public final Object L(Object obj, kotlin.coroutines.Continuation continuation) {
        // obj goes to d4.g_2.D but is not passed to NullEntityTask, which receives only this DAO
        // and a kind.
        d4.g_2.D(obj);
        return androidx.room.CoroutinesRoom.execute(this.database, true, new NullEntityTask(this, 0), continuation);
    }

    @Override
    public final Object M(List list, kotlin.coroutines.Continuation continuation) {
        // M and q0 both use ListRemoveTask with the same list. They differ only in the kind: 1
        // here and 0 in q0.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ListRemoveTask(this, list, 1), continuation);
    }

    @Override
    public final Object p0(Object obj, kotlin.coroutines.Continuation continuation) {
        d4.g_2.D(obj);
        return androidx.room.CoroutinesRoom.execute(this.database, true, new NullEntityTask(this, 1), continuation);
    }

    @Override
    public final Object q0(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ListRemoveTask(this, list, 0), continuation);
    }
}
