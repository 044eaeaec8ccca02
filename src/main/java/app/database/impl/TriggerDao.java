/*
 * Runs writes of trigger rows as suspending calls, each wrapped in a TriggerWriteTask or
 * TriggerBatchTask and executed by CoroutinesRoom.execute with Room's inTransaction flag set. The
 * tasks use this DAO's database, triggerInsertAdapter and triggerWriter.
 */
package app.database.impl;

import java.util.List;


import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import common.BaseDao;
import app.entity.TriggerEntity;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class TriggerDao extends BaseDao {

  public static final int CLASS_INIT = 0;
  public final RoomDatabase database;
  /**
   * Variant 0, so inserting a trigger_key that already exists is skipped instead of replaced.
   */
  public final TriggerInsertAdapter triggerInsertAdapter;
  public final PersistenceUpdateAdapter triggerWriter;

  public TriggerDao(final PersistenceDatabase persistenceDatabase) {

    this.database = persistenceDatabase;
    this.triggerInsertAdapter = new TriggerInsertAdapter(persistenceDatabase, 0);
    new TriggerInsertAdapter(persistenceDatabase, 1);
    this.triggerWriter = new PersistenceUpdateAdapter(this, persistenceDatabase, 11);
  }

  @Override
  public final Object insert(Object obj, Continuation continuation) {

    TriggerEntity triggerEntity = (TriggerEntity) obj;
    // Both task classes use the same numbering: 0 inserts and 1 updates.
    final TriggerWriteTask triggerWriteTask = new TriggerWriteTask(this, triggerEntity, 0);
    return CoroutinesRoom.execute(this.database, true, triggerWriteTask, continuation);
  }

  @Override
  public final Object insertAll(List list, Continuation continuation) {

    // The result is the list of row ids, one per trigger.
    final TriggerBatchTask triggerBatchTask = new TriggerBatchTask(this, list, 0);
    return CoroutinesRoom.execute(this.database, true, triggerBatchTask, continuation);
  }

  @Override
  public final Object update(Object obj, Continuation continuation) {

    TriggerEntity triggerEntity = (TriggerEntity) obj;
    final TriggerWriteTask triggerWriteTask = new TriggerWriteTask(this, triggerEntity, 1);
    // This path writes through triggerWriter and completes with Unit.
    return CoroutinesRoom.execute(this.database, true, triggerWriteTask, continuation);
  }

  @Override
  public final Object updateAll(List list, Continuation continuation) {

    final TriggerBatchTask triggerBatchTask = new TriggerBatchTask(this, list, 1);
    return CoroutinesRoom.execute(this.database, true, triggerBatchTask, continuation);
  }
}
