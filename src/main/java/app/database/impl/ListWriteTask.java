/*
 * Lets ReadInsightsContentfulIdDaoImpl hand a whole list to CoroutinesRoom.execute as one unit of
 * work. insertAll builds it with mode 0 and updateAll with mode 1, so updateAll reaches
 * deleteAdapter.handleMultiple.
 */
package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

/**
 * Runs a list write for ReadInsightsContentfulIdDaoImpl inside one transaction. Mode 0 inserts the list and
 * returns the ids. Every other mode hands the list to deleteAdapter and returns Unit.
 */
public final class ListWriteTask implements Callable {
  public final int mode;

  public final ReadInsightsContentfulIdDaoImpl dao;

  public final List items;

  public ListWriteTask(final ReadInsightsContentfulIdDaoImpl dao, final List readInsights,
      final int n) {
    this.mode = n;
    this.dao = dao;
    this.items = readInsights;
  }

  @Override
  public final Object call() {
    final int mode = this.mode;
    final List list = this.items;
    final ReadInsightsContentfulIdDaoImpl dao = this.dao;
    // The mode meanings are the reverse of DailyStepsListWriteTask, where 0 is the deleteAdapter
    // path. In each branch the result is returned only after setTransactionSuccessful, so an
    // adapter exception leaves the transaction unmarked and endTransaction rolls it back.
    switch (mode) {
      case 0:
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          final List andReturnIds = dao.insertAdapter.insertAndReturnIdsList(list);
          database.setTransactionSuccessful();
          return andReturnIds;
        }
        finally {
          database.endTransaction();
        }
      default: {
        final RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          dao.deleteAdapter.handleMultiple(list);
          database2.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally {
          database2.endTransaction();
        }
      }
    }
  }
}
