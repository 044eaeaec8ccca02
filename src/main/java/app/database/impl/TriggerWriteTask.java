/*
 * Performs one trigger write inside a database transaction, either inserting through the IGNORE
 * insert adapter or passing the entity to the update adapter.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.TriggerEntity;
import kotlin.Unit;

public final class TriggerWriteTask implements Callable {

  // 0 inserts, any other value writes through the update adapter
  public final int variant;
  public final TriggerDao dao;
  public final TriggerEntity trigger;

  public TriggerWriteTask(TriggerDao triggerDao, TriggerEntity triggerEntity, int i) {
    this.variant = i;
    this.dao = triggerDao;
    this.trigger = triggerEntity;
  }

  @Override
  public final Object call() {
    int i = variant;
    TriggerEntity triggerEntity = this.trigger;
    TriggerDao dao = this.dao;
    switch (i) {
      case 0:
        RoomDatabase database = dao.database;
        // The success mark comes only after the write returns. If the write throws, endTransaction
        // in finally rolls the change back.
        database.beginTransaction();
        try {
          // Gives the new row id as a Long, or -1 when an existing trigger_key causes the row to
          // be skipped.
          Long insert = dao.triggerInsertAdapter.insertAndReturnId(triggerEntity);
          database.setTransactionSuccessful();
          return insert;
        } finally {
          database.endTransaction();
        }
      default:
        RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          dao.triggerWriter.handle(triggerEntity);
          database2.setTransactionSuccessful();
          // The update path returns Unit because it produces no id.
          return Unit.INSTANCE;
        } finally {
          database2.endTransaction();
        }
    }
  }
}
