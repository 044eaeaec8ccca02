package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

/**
 * Writes a list of UserEntity rows in one transaction through a UserEntityDao.
 */
public final class UserEntityListWriteTask implements Callable {

  // 0 inserts, any other value goes through the second adapter
  public final int variant;
  public final UserEntityDao dao;
  public final List entities;

  public UserEntityListWriteTask(UserEntityDao userEntityDao, List list, int i) {
    this.variant = i;
    this.dao = userEntityDao;
    this.entities = list;
  }

  @Override
  public final Object call() {
    int i = variant;
    List list = this.entities;
    UserEntityDao dao = this.dao;
    // Variant 0 returns the insert adapter's ListBuilder result. Otherwise the list goes to deleteAdapter
    // and Unit is returned. A throw skips setTransactionSuccessful, so nothing commits.
    switch (i) {
      case 0:
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          List insertAll = dao.insertAdapter.insertAndReturnIdsList(list);
          database.setTransactionSuccessful();
          return insertAll;
        } finally {
          database.endTransaction();
        }
      default:
        RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          dao.deleteAdapter.handleMultiple(list);
          database2.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database2.endTransaction();
        }
    }
  }
}
