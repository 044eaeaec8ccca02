package app.database.impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity;

/**
 * Writes one DailyStepsEntity for DailyStepsDaoImpl in its own transaction. Mode 0 passes it to
 * deleteAdapter and returns Unit. Every other mode inserts it and returns the row id as a Long.
 */
public final class DailyStepsWriteTask implements Callable {
  public final int mode;

  public final DailyStepsDaoImpl dao;

  public final DailyStepsEntity entity;

  public DailyStepsWriteTask(final DailyStepsDaoImpl dao, final DailyStepsEntity dailyWeightEntity, final int n) {
    this.mode = n;
    this.dao = dao;
    this.entity = dailyWeightEntity;
  }

  @Override
  public final Object call() {
    final int mode = this.mode;
    final DailyStepsEntity entity = this.entity;
    final DailyStepsDaoImpl dao = this.dao;
    switch (mode) {
      case 0:
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          dao.deleteAdapter.handle(entity);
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
          final Long andReturnId = dao.insertAdapter.insertAndReturnId(entity);
          // Skipped when the insert throws, so endTransaction then finds no success mark.
          database2.setTransactionSuccessful();
          return andReturnId;
        }
        finally {
          database2.endTransaction();
        }
    }
  }
}
