/*
 * Wraps a list write for ReadInsightsIdDaoImpl as a Callable so it runs as one unit. It returns
 * either Unit or the inserted ids, depending on the mode fixed at construction.
 */
package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

/**
 * Runs a list write for ReadInsightsIdDaoImpl in one transaction. Mode 0 passes the list to updateAdapter and
 * returns Unit. Every other mode inserts it and returns the ids.
 */
public final class ReadInsightsIdListWriteTask implements Callable {
  public final int mode;

  public final ReadInsightsIdDaoImpl dao;

  public final List items;

  public ReadInsightsIdListWriteTask(final ReadInsightsIdDaoImpl dao, final List list, final int n) {
    this.mode = n;
    this.dao = dao;
    this.items = list;
  }

  @Override
  public final Object call() {
    final int mode = this.mode;
    final List list = this.items;
    final ReadInsightsIdDaoImpl dao = this.dao;
    // Mode 0 goes to updateAdapter, not insertAdapter. In both branches the result is returned
    // only after setTransactionSuccessful, and endTransaction in finally commits it. An adapter
    // exception skips that mark, and the whole list is rolled back.
    switch (mode) {
      case 0:
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          dao.updateAdapter.handleMultiple(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally {
          database.endTransaction();
        }
      default:
        final RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          final List andReturnIds = dao.insertAdapter.insertAndReturnIdsList(list);
          database2.setTransactionSuccessful();
          return andReturnIds;
        }
        finally {
          database2.endTransaction();
        }
    }
  }
}
