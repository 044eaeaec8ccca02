/*
 * Sets one nullable string through either of two shared UserEntityDao statements, each run in its
 * own transaction, and returns Unit. call defers to writeString, which switches on mode again to
 * choose the statement. Both branches acquire, bind, execute and release in the same order.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * Writes one nullable string through a shared UserEntityDao statement. Mode 0 uses
 * updatePaymentStatement; every other mode uses updateSkuStatement.
 */
public final class StringWriteTask implements Callable {
  public final int mode;

  public final UserEntityDao dao;

  public final String text;

  public StringWriteTask(final UserEntityDao dao, final String marketingBranchName,
      final int n) {
    this.mode = n;
    this.dao = dao;
    this.text = marketingBranchName;
  }

  public final Unit writeString() {
    final int mode = this.mode;
    final String text = this.text;
    final UserEntityDao dao = this.dao;
    switch (mode) {
      case 0:
        final SharedSQLiteStatement updatePaymentStatement = dao.updatePaymentStatement;
        final RoomDatabase database = dao.database;
        final SupportSQLiteStatement acquire = updatePaymentStatement.acquire();
        // A null text is routed to bindNull because bindString rejects a null value. For example,
        // null binds SQL NULL, and "abc" binds the text abc at index 1.
        if (text == null) {
          acquire.bindNull(1);
        }
        else {
          acquire.bindString(1, text);
        }
        // The outer finally returns the statement to its SharedSQLiteStatement even if the
        // transaction or update throws. The inner finally ends the transaction first, rolling back
        // when setTransactionSuccessful was not reached.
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
          updatePaymentStatement.release(acquire);
        }
      default:
        final SharedSQLiteStatement updateSkuStatement = dao.updateSkuStatement;
        final RoomDatabase database2 = dao.database;
        final SupportSQLiteStatement acquire2 = updateSkuStatement.acquire();
        if (text == null) {
          acquire2.bindNull(1);
        }
        else {
          acquire2.bindString(1, text);
        }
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
          updateSkuStatement.release(acquire2);
        }
    }
  }

  @Override
  public final Object call() {
    // Both cases reach the same method; writeString makes the real choice between mode 0 and the
    // others.
    switch (this.mode) {
      case 0:
        return this.writeString();
      default:
        return this.writeString();
    }
  }
}
