package app.database.impl;

import java.util.concurrent.Callable;

import app.entity.UserEntity;
import androidx.room.RoomDatabase;

/**
 * Writes one UserEntity for UserEntityDao in its own transaction. Mode 0 passes it to deleteAdapter
 * and returns Unit. Every other mode inserts it and returns the new row id as a Long.
 */
public final class EntityWriteTask implements Callable {
  public final int mode;

  public final UserEntityDao dao;

  public final UserEntity entity;

  public EntityWriteTask(final UserEntityDao dao, final UserEntity userEntity, final int n) {
    this.mode = n;
    this.dao = dao;
    this.entity = userEntity;
  }

  @Override
  public final Object call() {
    final int mode = this.mode;
    final UserEntity userEntity = this.entity;
    final UserEntityDao dao = this.dao;
    switch (mode) {
      case 0:
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          dao.deleteAdapter.handle(userEntity);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        }
        finally {
          database.endTransaction();
        }
      default:
        final RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          final Long andReturnId = dao.insertAdapter.insertAndReturnId(userEntity);
          // Only reached if the insert returned without throwing.
          database2.setTransactionSuccessful();
          return andReturnId;
        }
        finally {
          database2.endTransaction();
        }
    }
  }
}
