/*
 * Builds the INSERT statement for the ingredients table and binds one IngredientEntity's ten
 * fields to it, choosing IGNORE or REPLACE by the variant fixed at construction. Room compiles
 * createQuery() once per adapter, reuses that statement for every row, and calls bind() before
 * each execution.
 */
package app.database.impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.IngredientEntity;
import app.entity.PersistenceConverters;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import androidx.room.EntityInsertionAdapter;

public final class IngredientInsertAdapter extends EntityInsertionAdapter {

  // 0 ignores conflicting rows, any other value replaces them
  public final int variant;
  /**
   * Held for the DAO that created this adapter, and never read in this class.
   */
  public final IngredientDao dao;

  public IngredientInsertAdapter(IngredientDao ingredientDao, PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase);
    this.variant = i;
    this.dao = ingredientDao;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        return "INSERT OR IGNORE INTO `ingredients` (`id`,`group_id`,`group_name`,`group_service_name`,`position`,`name`,`service_name`,`tags`,`cover`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `ingredients` (`id`,`group_id`,`group_name`,`group_service_name`,`position`,`name`,`service_name`,`tags`,`cover`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
    switch (variant) {
      case 0:
        bind(sqlStatement, (IngredientEntity) obj);
        return;
      default:
        bind(sqlStatement, (IngredientEntity) obj);
        return;
    }
  }

  /**
   * Indexes 1 to 10 must follow the column order in createQuery(). Changing one without the other puts
   * values into the wrong columns.
   */
  public final void bind(SupportSQLiteStatement statement, IngredientEntity entity) {
    int i = variant;
    switch (i) {
      case 0:
        {
          statement.bindLong(1, entity.getId());
          statement.bindLong(2, entity.getGroupId());
          statement.bindString(3, entity.getGroupName());
          statement.bindString(4, entity.getGroupServiceName());
          statement.bindString(5, entity.getPosition());
          statement.bindString(6, entity.getName());
          statement.bindString(7, entity.getServiceName());
          // Tags are stored as one comma-joined string. If the converter returns null, the column
          // gets SQL NULL instead of a string.
          String joinWithCommas = PersistenceConverters.joinWithCommas(entity.getTags());
          if (joinWithCommas == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, joinWithCommas);
          }
          statement.bindString(9, entity.getCover());
          // Booleans are stored as integers, so true binds 1 and false binds 0.
          statement.bindLong(10, (long) (entity.isSelected() ? 1 : 0));
          return;
        }
      default:
        {
          statement.bindLong(1, entity.getId());
          statement.bindLong(2, entity.getGroupId());
          statement.bindString(3, entity.getGroupName());
          statement.bindString(4, entity.getGroupServiceName());
          statement.bindString(5, entity.getPosition());
          statement.bindString(6, entity.getName());
          statement.bindString(7, entity.getServiceName());
          String joinWithCommas2 = PersistenceConverters.joinWithCommas(entity.getTags());
          if (joinWithCommas2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, joinWithCommas2);
          }
          statement.bindString(9, entity.getCover());
          statement.bindLong(10, (long) (entity.isSelected() ? 1 : 0));
          return;
        }
    }
  }
}
