/*
 * Reads all trigger blocks synchronously, and runs writes as suspending calls that hand
 * TriggerBlockWriteTask or EntityListTask to CoroutinesRoom.execute. The constructor builds one
 * insert adapter, one update adapter and two shared statements. The write tasks reach these
 * through this DAO's public fields.
 */
package app.database.impl;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;


import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import common.BaseDao;
import app.entity.TriggerBlockEntity;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

/**
 * Routes trigger block writes through TriggerBlockWriteTask and EntityListTask, both run against this
 * DAO's database.
 */
public final class TriggerBlockDao extends BaseDao {

  public static final int CLASS_INIT = 0;
  public final RoomDatabase database;
  /**
   * Variant 0, so a row with an existing key is skipped by INSERT OR IGNORE.
   */
  public final TriggerBlockInsertAdapter triggerBlockInsertAdapter;
  public final PersistenceUpdateAdapter triggerBlockWriter;
  /**
   * Variant 0 runs UPDATE trigger_blocks SET is_new=0 where is_new=1, clearing every new flag at
   * once, with no parameters.
   */
  public final TriggerBlockResetQuery triggerBlockUpdateQuery;
  /**
   * Variant 1 runs DELETE FROM trigger_blocks, removing every row.
   */
  public final TriggerBlockResetQuery triggerBlockClearQuery;

  public TriggerBlockDao(final PersistenceDatabase persistenceDatabase) {

    this.database = persistenceDatabase;
    this.triggerBlockInsertAdapter = new TriggerBlockInsertAdapter(persistenceDatabase, 0);
    new TriggerBlockInsertAdapter(persistenceDatabase, 1);
    this.triggerBlockWriter = new PersistenceUpdateAdapter(this, persistenceDatabase, 10);
    this.triggerBlockUpdateQuery = new TriggerBlockResetQuery(persistenceDatabase, 0);
    this.triggerBlockClearQuery = new TriggerBlockResetQuery(persistenceDatabase, 1);
  }

  /**
   * Blocking read of the whole trigger_blocks table into entities, in the order SQLite returns the
   * rows.
   */
  public final List<TriggerBlockEntity> getAllInsightEntities() {

    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trigger_blocks", 0);
    // Room throws here if the current thread is inside a suspending transaction, where a blocking
    // query is not allowed.
    this.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.database, query, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int storiesId = CursorUtil.getColumnIndexOrThrow(cursor, "stories_id");
      int color = CursorUtil.getColumnIndexOrThrow(cursor, "color");
      int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int cover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
      int isNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
      // Presized to the row count. An empty table gives an empty list, never null.
      List<TriggerBlockEntity> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // A NULL id becomes a null Integer, and is_new is true for any non-zero value. Example: a
        // row (NULL, "s", "c", "n", "v", 1) becomes TriggerBlockEntity(null, "s", "c", "n", "v",
        // true).
        list.add(new TriggerBlockEntity(cursor.isNull(id) ? null : cursor.getInt(id), cursor.getString(storiesId),
            cursor.getString(color), cursor.getString(name), cursor.getString(cover), cursor.getInt(isNew) != 0));
      }
      return list;
    } finally {
      // Runs even when reading a row throws. It closes the cursor and returns the query object to
      // Room's pool, so the query must not be used afterwards.
      cursor.close();
      query.release();
    }
  }

  @Override
  public final Object insert(Object obj, Continuation continuation) {

    TriggerBlockEntity triggerBlockEntity = (TriggerBlockEntity) obj;
    // Single-row writes pass 1 for insert and 0 for update to TriggerBlockWriteTask.
    final TriggerBlockWriteTask triggerBlockWriteTask = new TriggerBlockWriteTask(this, triggerBlockEntity, 1);
    return CoroutinesRoom.execute(this.database, true, triggerBlockWriteTask, continuation);
  }

  @Override
  public final Object insertAll(List list, Continuation continuation) {

    // List writes use the same pairing on EntityListTask: 1 for insert and 0 for update.
    final EntityListTask entityListTask = new EntityListTask(this, list, 1);
    return CoroutinesRoom.execute(this.database, true, entityListTask, continuation);
  }

  @Override
  public final Object update(Object obj, Continuation continuation) {

    TriggerBlockEntity triggerBlockEntity = (TriggerBlockEntity) obj;
    final TriggerBlockWriteTask triggerBlockWriteTask = new TriggerBlockWriteTask(this, triggerBlockEntity, 0);
    return CoroutinesRoom.execute(this.database, true, triggerBlockWriteTask, continuation);
  }

  @Override
  public final Object updateAll(List list, Continuation continuation) {

    final EntityListTask entityListTask = new EntityListTask(this, list, 0);
    return CoroutinesRoom.execute(this.database, true, entityListTask, continuation);
  }
}
