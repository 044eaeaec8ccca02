/*
 * Performs a single opened-course write inside a database transaction and returns the outcome to
 * CoroutinesRoom.execute.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.OpenedCourseIdEntity;
import kotlin.Unit;

public final class OpenedCourseWriteTask implements Callable {

  // 0 inserts, any other value writes through the update adapter
  public final int variant;
  public final OpenedCourseDao dao;
  public final OpenedCourseIdEntity openedCourse;

  public OpenedCourseWriteTask(OpenedCourseDao openedCourseDao, OpenedCourseIdEntity openedCourseIdEntity, int i) {
    this.variant = i;
    this.dao = openedCourseDao;
    this.openedCourse = openedCourseIdEntity;
  }

  @Override
  public final Object call() {
    int i = variant;
    OpenedCourseIdEntity openedCourseIdEntity = this.openedCourse;
    OpenedCourseDao dao = this.dao;
    switch (i) {
      case 0:
        RoomDatabase database = dao.database;
        // Each branch marks success only after its write returns. If the write throws,
        // endTransaction in finally rolls it back.
        database.beginTransaction();
        try {
          // Uses the IGNORE adapter. A row skipped because it already exists yields -1 as its id.
          Long insert = dao.openedCourseInsertAdapter.insertAndReturnId(openedCourseIdEntity);
          database.setTransactionSuccessful();
          return insert;
        } finally {
          database.endTransaction();
        }
      default:
        RoomDatabase database2 = dao.database;
        database2.beginTransaction();
        try {
          dao.openedCourseWriter.handle(openedCourseIdEntity);
          database2.setTransactionSuccessful();
          // The update path returns Unit because no id is produced.
          return Unit.INSTANCE;
        } finally {
          database2.endTransaction();
        }
    }
  }
}
