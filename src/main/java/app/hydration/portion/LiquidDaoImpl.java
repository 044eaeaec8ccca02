package app.hydration.portion;

import java.util.List;

import data.BaseDao;

import hydration.entity.LiquidEntity;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

import androidx.room.RoomDatabase;

/**
 * Inserts always use the kind-0 adapter, INSERT OR IGNORE, so inserting a key that already exists
 * leaves the stored row as it was. Deletes use deleteOrUpdateAdapter.
 */
public final class LiquidDaoImpl extends BaseDao {
    public static final int VERSION = 0;

    public final LiquidInsertAdapter insertionAdapter;

    public final app.database2.UpdateAdapter deleteOrUpdateAdapter;
    public final RoomDatabase database;

    public LiquidDaoImpl(HydrationDatabase hydrationDatabase) {
        this.database = hydrationDatabase;
        this.insertionAdapter = new LiquidInsertAdapter(hydrationDatabase, 0);
        new LiquidInsertAdapter(hydrationDatabase, 1);
        this.deleteOrUpdateAdapter = new app.database2.UpdateAdapter(this, hydrationDatabase, 13);
    }

    @Override
    public final Object deleteEntities(List list, kotlin.coroutines.Continuation continuation) {
        // Kind 1 is the delete path; kind 0 would insert the list.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiquidListCallable(this, list, 1), continuation);
    }

    @Override
    public final Object deleteEntity(Object obj, kotlin.coroutines.Continuation continuation) {
        LiquidEntity liquidEntity = (LiquidEntity) obj;
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiquidWriteCallable(this, liquidEntity, 1), continuation);
    }

    @Override
    public final Object insertAndGetId(Object obj, kotlin.coroutines.Continuation continuation) {
        LiquidEntity liquidEntity = (LiquidEntity) obj;
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiquidWriteCallable(this, liquidEntity, 0), continuation);
    }

    @Override
    public final Object insertAndGetIds(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiquidListCallable(this, list, 0), continuation);
    }
}
