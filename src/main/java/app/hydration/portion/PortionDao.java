/*
 * Portion writes run through Room's coroutine executor on the shared database, and the caller's
 * continuation resumes when the write finishes. Single and list writes each use their own callable
 * class. The last constructor argument chooses the branch: 0 for insert, 1 for update. Each
 * callable gets this DAO, so it can reach the adapters built in the constructor.
 */
package app.hydration.portion;

import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import common.BaseDao;

import hydration.entity.PortionEntity;
import hydration2.HydrationAmount;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

/**
 * The portions DAO. Inserts use insertAdapter (INSERT OR IGNORE); updates use deleteAdapter, the
 * portions branch of HydrationUpdateAdapter. portion_category is stored as the HydrationAmount name.
 */
public final class PortionDao extends BaseDao {
    public final RoomDatabase database;

    public final PortionInsertAdapter insertAdapter;

    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public PortionDao(HydrationDatabase hydrationDatabase) {
        this.database = hydrationDatabase;
        this.insertAdapter = new PortionInsertAdapter(this, hydrationDatabase, 0);
        this.deleteAdapter = new HydrationUpdateAdapter(this, hydrationDatabase, 15);
    }

    /**
     * A renamed enum constant makes rows stored under the old name unreadable by
     * toHydrationAmount.
     */
    public static String fromHydrationAmount(HydrationAmount hydrationAmount) {
        return hydrationAmount.name();
    }

    public static HydrationAmount toHydrationAmount(PortionDao portionDao, String value) {
        // valueOf throws IllegalArgumentException for a stored string matching no constant, so a
        // bad portion_category fails on read.
        return HydrationAmount.valueOf(value);
    }

    @Override
    public final Object insert(Object obj, kotlin.coroutines.Continuation continuation) {
        // Passing true makes Room run the callable inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PortionInsertCallable(this, (PortionEntity) obj, 0), continuation);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PortionListWriteCallable(this, list, 0), continuation);
    }

    @Override
    public final Object update(Object obj, kotlin.coroutines.Continuation continuation) {
        // Same callable as insert; branch 1 selects the update path.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PortionInsertCallable(this, (PortionEntity) obj, 1), continuation);
    }

    @Override
    public final Object updateAll(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PortionListWriteCallable(this, list, 1), continuation);
    }
}
