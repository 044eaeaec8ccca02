/*
 * Builds the three-column INSERT statement for the triggers table and binds one TriggerEntity to
 * it, using IGNORE for variant 0 and REPLACE for any other value.
 */
package app.database.impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.TriggerEntity;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import androidx.room.EntityInsertionAdapter;

public final class TriggerInsertAdapter extends EntityInsertionAdapter {

  // 0 ignores conflicting rows, any other value replaces them
  public final int variant;

  public TriggerInsertAdapter(PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase);
    this.variant = i;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        return "INSERT OR IGNORE INTO `triggers` (`trigger_key`,`max_count`,`current_count`) VALUES (?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `triggers` (`trigger_key`,`max_count`,`current_count`) VALUES (?,?,?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
    // Room calls this untyped overload, and both branches cast and forward to the typed bind
    // below.
    switch (variant) {
      case 0:
        bind(sqlStatement, (TriggerEntity) obj);
        return;
      default:
        bind(sqlStatement, (TriggerEntity) obj);
        return;
    }
  }

  public final void bind(SupportSQLiteStatement statement, TriggerEntity entity) {
    switch (variant) {
      case 0:
        // Indexes 1 to 3 follow the column order in createQuery(): key, max count, current count.
        // Example: key "a", max 3, current 1 binds ("a", 3, 1).
        statement.bindString(1, entity.getTriggerKey());
        // Both counts are bound with bindLong, so they are written as SQL integers.
        statement.bindLong(2, entity.getMaxCount());
        statement.bindLong(3, entity.getCurrentCount());
        return;
      default:
        statement.bindString(1, entity.getTriggerKey());
        statement.bindLong(2, entity.getMaxCount());
        statement.bindLong(3, entity.getCurrentCount());
        return;
    }
  }
}
