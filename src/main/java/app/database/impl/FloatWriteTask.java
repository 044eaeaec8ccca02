/*
 * Writes a single float through one of two shared UserEntityDao statements inside a transaction,
 * and returns Unit. call delegates to writeFloat, which switches on mode a second time to pick the
 * statement. Both branches acquire, bind, execute and release in the same order.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * Writes one float through a shared UserEntityDao update statement. Mode 0 uses
 * updateWeightStatement; every other mode uses updateHydrationStatement.
 */
public final class FloatWriteTask implements Callable {
  public final int mode;

  public final UserEntityDao dao;

  public final float value;

  public FloatWriteTask(final UserEntityDao dao, final float value, final int n) {
    this.mode = n;
    this.dao = dao;
    this.value = value;
  }

  public final Unit writeFloat() {
    final int mode = this.mode;
    final float value = this.value;
    final UserEntityDao dao = this.dao;
    switch (mode) {
      case 0:
        final SharedSQLiteStatement updateWeightStatement = dao.updateWeightStatement;
        final RoomDatabase database = dao.database;
        final SupportSQLiteStatement acquire = updateWeightStatement.acquire();
        // The float widens to double for binding at index 1, so 72.5f binds as 72.5.
        acquire.bindDouble(1, value);
        // The outer finally returns the statement to the shared pool even when beginTransaction or
        // executeUpdateDelete throws. The inner finally ends the transaction first, so an
        // exception before setTransactionSuccessful rolls the update back.
        try {
          database.beginTransaction();
          try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          }
          finally {
            database.endTransaction();
          }
        }
        finally {
          updateWeightStatement.release(acquire);
        }
      default:
        final SharedSQLiteStatement updateHydrationStatement = dao.updateHydrationStatement;
        final RoomDatabase database2 = dao.database;
        final SupportSQLiteStatement acquire2 = updateHydrationStatement.acquire();
        acquire2.bindDouble(1, value);
        try {
          database2.beginTransaction();
          try {
            acquire2.executeUpdateDelete();
            database2.setTransactionSuccessful();
            return Unit.INSTANCE;
          }
          finally {
            database2.endTransaction();
          }
        }
        finally {
          updateHydrationStatement.release(acquire2);
        }
    }
  }

  @Override
  public final Object call() {
    // Both cases call the same method; writeFloat itself tells mode 0 apart from the rest.
    switch (this.mode) {
      case 0:
        return this.writeFloat();
      default:
        return this.writeFloat();
    }
  }
}
