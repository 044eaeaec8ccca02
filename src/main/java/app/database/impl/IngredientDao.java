/*
 * Runs ingredient writes as suspending calls: each method wraps its entity or list in a Callable
 * task and hands it to CoroutinesRoom.execute on the injected database. The constructor builds the
 * shared SQL helpers once. The tasks reach those helpers back through this DAO's public fields, so
 * the fields must be set before any call runs.
 */
package app.database.impl;

import java.util.List;


import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import common.BaseDao;
import app.entity.IngredientEntity;
import androidx.room.CoroutinesRoom;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import app.entity.PersistenceConverters;

public final class IngredientDao extends BaseDao {

  public static final int CLASS_INIT = 0;
  public final PersistenceConverters tagConverter = new PersistenceConverters();
  public final RoomDatabase database;
  /**
   * Variant 0, so a row whose key already exists is skipped by INSERT OR IGNORE rather than
   * replaced.
   */
  public final IngredientInsertAdapter ingredientInsertAdapter;
  public final PersistenceUpdateAdapter ingredientWriter;
  /**
   * Variant 0 holds UPDATE ingredients SET is_selected=0 WHERE group_id=?, so a caller must bind
   * the group id at index 1 before running it.
   */
  public final IngredientResetQuery ingredientResetQuery;

  public IngredientDao(final PersistenceDatabase persistenceDatabase) {

    this.database = persistenceDatabase;
    this.ingredientInsertAdapter = new IngredientInsertAdapter(this, persistenceDatabase, 0);
    new IngredientInsertAdapter(this, persistenceDatabase, 1);
    this.ingredientWriter = new PersistenceUpdateAdapter(this, persistenceDatabase, 4);
    this.ingredientResetQuery = new IngredientResetQuery(persistenceDatabase, 0);
    new IngredientResetQuery(persistenceDatabase, 1);
  }

  @Override
  public final Object insert(Object obj, Continuation continuation) {

    IngredientEntity ingredientEntity = (IngredientEntity) obj;
    // insert passes variant 1 to IngredientWriteTask, and update passes 0 to the same task. Keep these
    // numbers paired with that task's switch.
    final IngredientWriteTask ingredientWriteTask = new IngredientWriteTask(this, ingredientEntity, 1);
    // The true argument is Room's inTransaction flag. The returned Object is the task's result
    // once the coroutine resumes.
    return CoroutinesRoom.execute(this.database, true, ingredientWriteTask, continuation);
  }

  @Override
  public final Object insertAll(List list, Continuation continuation) {

    // List writes pass 2 for insert and 0 for update to IngredientSelectTask, and these numbers
    // must match that task's switch.
    final IngredientSelectTask writeTask = new IngredientSelectTask(this, list, 2);
    return CoroutinesRoom.execute(this.database, true, writeTask, continuation);
  }

  @Override
  public final Object update(Object obj, Continuation continuation) {

    IngredientEntity ingredientEntity = (IngredientEntity) obj;
    final IngredientWriteTask ingredientWriteTask = new IngredientWriteTask(this, ingredientEntity, 0);
    return CoroutinesRoom.execute(this.database, true, ingredientWriteTask, continuation);
  }

  @Override
  public final Object updateAll(List list, Continuation continuation) {

    final IngredientSelectTask writeTask = new IngredientSelectTask(this, list, 0);
    return CoroutinesRoom.execute(this.database, true, writeTask, continuation);
  }
}
