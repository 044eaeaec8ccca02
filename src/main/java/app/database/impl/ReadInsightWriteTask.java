/*
 * Runs one read-insight write inside a transaction on the DAO's database. Variant 0 inserts
 * through insertAdapter and returns the new id, and any other variant passes the entity to
 * deleteAdapter and returns Unit.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.ReadInsightsContentfulIdEntity;
import kotlin.Unit;

/**
 * Writes one read insight through a ReadInsightsContentfulIdDaoImpl inside its own transaction.
 */
public final class ReadInsightWriteTask implements Callable {

  // 0 inserts, any other value goes through the second adapter
  public final int variant;
  public final ReadInsightsContentfulIdDaoImpl dao;
  /**
   * The single entity written by call(), fixed at construction.
   */
  public final ReadInsightsContentfulIdEntity readInsight;

  public ReadInsightWriteTask(ReadInsightsContentfulIdDaoImpl readInsightsContentfulIdDaoImpl, ReadInsightsContentfulIdEntity readInsightsContentfulIdEntity, int i) {
    this.variant = i;
    this.dao = readInsightsContentfulIdDaoImpl;
    this.readInsight = readInsightsContentfulIdEntity;
  }

  @Override
  public final Object call() {
    int i = variant;
    ReadInsightsContentfulIdEntity readInsightsContentfulIdEntity = this.readInsight;
    ReadInsightsContentfulIdDaoImpl dao = this.dao;
    switch (i) {
      case 0:
        RoomDatabase database = dao.database;
        // The write sits between beginTransaction and setTransactionSuccessful. An exception
        // therefore skips the success mark, and endTransaction rolls the change back.
        database.beginTransaction();
        try {
          // The id comes back as a Long, for the suspending caller to receive from
          // CoroutinesRoom.execute.
          Long insert = dao.insertAdapter.insertAndReturnId(readInsightsContentfulIdEntity);
          database.setTransactionSuccessful();
          return insert;
        } finally {
          database.endTransaction();
        }
      default:
        RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          // Returns Unit whatever this call reports, so callers learn nothing about how many rows
          // it touched.
          dao.deleteAdapter.handle(readInsightsContentfulIdEntity);
          database2.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database2.endTransaction();
        }
    }
  }
}
