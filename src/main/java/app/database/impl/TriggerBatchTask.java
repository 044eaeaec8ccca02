/*
 * Writes a list of triggers in one transaction, inserting them through the trigger insert adapter
 * or passing them to the update adapter, by variant.
 */
package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class TriggerBatchTask implements Callable {

  // 0 inserts, any other value writes through the update adapter
  public final int variant;
  public final TriggerDao dao;
  public final List triggers;

  public TriggerBatchTask(TriggerDao triggerDao, List list, int i) {
    this.variant = i;
    this.dao = triggerDao;
    this.triggers = list;
  }

  @Override
  public final Object call() {
    int i = variant;
    List list = this.triggers;
    TriggerDao dao = this.dao;
    // Variant 0 returns the insert adapter's ListBuilder result, and the update path returns Unit.
    switch (i) {
      case 0:
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          // Gives one id per trigger, in list order. A trigger_key already present is skipped and
          // reported as -1, because this adapter uses IGNORE.
          List insertAll = dao.triggerInsertAdapter.insertAndReturnIdsList(list);
          database.setTransactionSuccessful();
          return insertAll;
        } finally {
          database.endTransaction();
        }
      default:
        RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          // All rows go through one handleMultiple call inside the same transaction, so a failure
          // on any row rolls back the whole list.
          dao.triggerWriter.handleMultiple(list);
          database2.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database2.endTransaction();
        }
    }
  }
}
