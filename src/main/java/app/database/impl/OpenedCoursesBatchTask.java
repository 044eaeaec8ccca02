/*
 * Writes a list of opened-course rows in one transaction, either through the update adapter or the
 * IGNORE insert adapter.
 */
package app.database.impl;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class OpenedCoursesBatchTask implements Callable {

  // 0 writes through the update adapter, any other value inserts
  public final int variant;
  public final OpenedCourseDao dao;
  public final List writeModels;

  public OpenedCoursesBatchTask(OpenedCourseDao openedCourseDao, List list, int i) {
    this.variant = i;
    this.dao = openedCourseDao;
    this.writeModels = list;
  }

  @Override
  public final Object call() {
    int i = variant;
    List list = this.writeModels;
    OpenedCourseDao dao = this.dao;
    switch (i) {
      case 0:
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          // Either every row's write commits or, on a throw, none does, since
          // setTransactionSuccessful is reached only after the whole list.
          dao.openedCourseWriter.handleMultiple(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      default:
        RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          // Returns one id per input entity, in input order. An empty list commits nothing and
          // returns an empty list.
          List insertAll = dao.openedCourseInsertAdapter.insertAndReturnIdsList(list);
          database2.setTransactionSuccessful();
          return insertAll;
        } finally {
          database2.endTransaction();
        }
    }
  }
}
