/*
 * Implements liquid_types data access on top of BaseDao. Each write wraps a
 * LiquidTypeWriteCallable or LiquidTypeListCallable and hands it to CoroutinesRoom.execute, which
 * runs the callable as a suspending call. The callables read insertionAdapter,
 * deleteOrUpdateAdapter and database from this instance, so they all work on the one
 * HydrationDatabase given to the constructor.
 */
package app.hydration.portion;

import java.util.List;

import common.BaseDao;

import hydration.entity.LiquidTypeEntity;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

import androidx.room.RoomDatabase;

/**
 * Inserts always use the kind-0 adapter, INSERT OR IGNORE, so inserting a key that already exists
 * leaves the stored liquid_types row as it was. Updates use deleteOrUpdateAdapter.
 */
public final class LiquidTypeDaoImpl extends BaseDao {
    public static final int VERSION = 0;

    public final LiquidTypeInsertAdapter insertionAdapter;

    public final HydrationUpdateAdapter deleteOrUpdateAdapter;
    public final RoomDatabase database;

    public LiquidTypeDaoImpl(HydrationDatabase hydrationDatabase) {
        this.database = hydrationDatabase;
        this.insertionAdapter = new LiquidTypeInsertAdapter(hydrationDatabase, 0);
        new LiquidTypeInsertAdapter(hydrationDatabase, 1);
        // Passes kind 14 to HydrationUpdateAdapter. LiquidTypeWriteCallable and
        // LiquidTypeListCallable call this adapter on their non-insert paths.
        this.deleteOrUpdateAdapter = new HydrationUpdateAdapter(this, hydrationDatabase, 14);
    }

    @Override
    public final Object updateAll(List list, kotlin.coroutines.Continuation continuation) {
        // Kind 1 is the update path; kind 0 would insert the list.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiquidTypeListCallable(this, list, 1), continuation);
    }

    @Override
    public final Object update(Object obj, kotlin.coroutines.Continuation continuation) {
        LiquidTypeEntity liquidTypeEntity = (LiquidTypeEntity) obj;
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiquidTypeWriteCallable(this, liquidTypeEntity, 1), continuation);
    }

    @Override
    public final Object insert(Object obj, kotlin.coroutines.Continuation continuation) {
        LiquidTypeEntity liquidTypeEntity = (LiquidTypeEntity) obj;
        // Kind 0 inserts through insertionAdapter and resumes with the row id as a Long.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiquidTypeWriteCallable(this, liquidTypeEntity, 0), continuation);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        // Kind 0 inserts the whole list in one transaction and resumes with the list of row ids.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new LiquidTypeListCallable(this, list, 0), continuation);
    }
}
