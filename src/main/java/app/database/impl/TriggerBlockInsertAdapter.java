/*
 * Builds the six-column INSERT statement for trigger_blocks and binds one TriggerBlockEntity to
 * it, using IGNORE for variant 0 and REPLACE for any other value. Room compiles the SQL once per
 * adapter and calls bind() before each row is executed.
 */
package app.database.impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.TriggerBlockEntity;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import androidx.room.EntityInsertionAdapter;

public final class TriggerBlockInsertAdapter extends EntityInsertionAdapter {

  // 0 ignores conflicting rows, any other value replaces them
  public final int variant;

  public TriggerBlockInsertAdapter(PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase);
    this.variant = i;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        // Conflicting rows are left as they are here. The default branch instead deletes the old
        // row and writes the new one.
        return "INSERT OR IGNORE INTO `trigger_blocks` (`id`,`stories_id`,`color`,`name`,`cover`,`is_new`) VALUES (?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `trigger_blocks` (`id`,`stories_id`,`color`,`name`,`cover`,`is_new`) VALUES (?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
    // Room calls this untyped overload, and both branches cast and forward to the typed bind
    // below.
    switch (variant) {
      case 0:
        bind(sqlStatement, (TriggerBlockEntity) obj);
        return;
      default:
        bind(sqlStatement, (TriggerBlockEntity) obj);
        return;
    }
  }

  /**
   * Indexes 1 to 6 follow the column order in createQuery(), and both variants bind the same way.
   */
  public final void bind(SupportSQLiteStatement statement, TriggerBlockEntity entity) {
    switch (variant) {
      case 0:
        Integer id = entity.getId();
        // A null id binds SQL NULL rather than 0, so the id column receives no value from the
        // entity.
        if (id == null) {
          statement.bindNull(1);
        } else {
          // The Integer is unboxed and widened to long for bindLong, so an id of 5 binds 5L.
          statement.bindLong(1, id.intValue());
        }
        statement.bindString(2, entity.getStoriesId());
        statement.bindString(3, entity.getColor());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getCover());
        // is_new is stored as an integer: true binds 1 and false binds 0.
        statement.bindLong(6, (long) (entity.isNew() ? 1 : 0));
        return;
      default:
        Integer id2 = entity.getId();
        if (id2 == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, id2.intValue());
        }
        statement.bindString(2, entity.getStoriesId());
        statement.bindString(3, entity.getColor());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getCover());
        statement.bindLong(6, (long) (entity.isNew() ? 1 : 0));
        return;
    }
  }
}
