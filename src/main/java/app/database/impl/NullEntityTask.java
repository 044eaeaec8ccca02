/*
 * Runs a single-row write for ReadInsightsIdDaoImpl in its own transaction, always passing null as
 * the entity. Mode 0 goes through insertAdapter.insertAndReturnId and returns its Long; every
 * other mode goes through updateAdapter.handle and returns Unit.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class NullEntityTask implements Callable {
  public final int mode;

  public final ReadInsightsIdDaoImpl dao;

  public NullEntityTask(final ReadInsightsIdDaoImpl dao, final int n) {
    this.mode = n;
    this.dao = dao;
  }

  @Override
  public final Object call() {
    final int mode = this.mode;
    final ReadInsightsIdDaoImpl dao = this.dao;
    switch (mode) {
      case 0:
        final RoomDatabase database = dao.database;
        // setTransactionSuccessful follows the adapter call, so if the adapter throws,
        // endTransaction in finally closes the transaction without marking it successful.
        database.beginTransaction();
        try {
          final Long andReturnId = dao.insertAdapter.insertAndReturnId(null);
          database.setTransactionSuccessful();
          return andReturnId;
        }
        finally {
          database.endTransaction();
        }
      default:
        final RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          dao.updateAdapter.handle(null);
          database2.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally {
          database2.endTransaction();
        }
    }
  }
}
