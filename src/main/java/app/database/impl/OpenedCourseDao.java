/*
 * Runs writes of opened-course id rows as suspending calls, each wrapped in an
 * OpenedCourseWriteTask or OpenedCoursesBatchTask and run through CoroutinesRoom.execute. The
 * tasks read this DAO's database and adapter fields.
 */
package app.database.impl;

import java.util.List;


import app.database2.WorkTagDeleteQuery;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import common.BaseDao;
import app.entity.OpenedCourseIdEntity;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class OpenedCourseDao extends BaseDao {

  public static final int CLASS_INIT = 0;
  public final RoomDatabase database;
  /**
   * Variant 0 adapter, so inserting a course id that is already stored is skipped rather than
   * replaced.
   */
  public final OpenedCourseInsertAdapter openedCourseInsertAdapter;
  public final PersistenceUpdateAdapter openedCourseWriter;

  public OpenedCourseDao(final PersistenceDatabase persistenceDatabase) {

    this.database = persistenceDatabase;
    this.openedCourseInsertAdapter = new OpenedCourseInsertAdapter(persistenceDatabase, 0);
    new OpenedCourseInsertAdapter(persistenceDatabase, 1);
    this.openedCourseWriter = new PersistenceUpdateAdapter(this, persistenceDatabase, 5);
    new WorkTagDeleteQuery(this, persistenceDatabase, 3);
  }

  @Override
  public final Object insert(Object obj, Continuation continuation) {

    OpenedCourseIdEntity openedCourseIdEntity = (OpenedCourseIdEntity) obj;
    // The numbering differs between the two task classes. On OpenedCourseWriteTask, 0 inserts and
    // 1 updates. On OpenedCoursesBatchTask, 1 inserts and 0 updates.
    final OpenedCourseWriteTask openedCourseWriteTask = new OpenedCourseWriteTask(this, openedCourseIdEntity, 0);
    // The returned value is the new row id as a Long.
    return CoroutinesRoom.execute(this.database, true, openedCourseWriteTask, continuation);
  }

  @Override
  public final Object insertAll(List list, Continuation continuation) {

    final OpenedCoursesBatchTask openedCoursesBatchTask = new OpenedCoursesBatchTask(this, list, 1);
    return CoroutinesRoom.execute(this.database, true, openedCoursesBatchTask, continuation);
  }

  @Override
  public final Object update(Object obj, Continuation continuation) {

    OpenedCourseIdEntity openedCourseIdEntity = (OpenedCourseIdEntity) obj;
    final OpenedCourseWriteTask openedCourseWriteTask = new OpenedCourseWriteTask(this, openedCourseIdEntity, 1);
    return CoroutinesRoom.execute(this.database, true, openedCourseWriteTask, continuation);
  }

  @Override
  public final Object updateAll(List list, Continuation continuation) {

    final OpenedCoursesBatchTask openedCoursesBatchTask = new OpenedCoursesBatchTask(this, list, 0);
    // Variant 0 on the batch task writes the whole list through openedCourseWriter in one
    // transaction and yields Unit.
    return CoroutinesRoom.execute(this.database, true, openedCoursesBatchTask, continuation);
  }
}
