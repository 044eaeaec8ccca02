package app.database.impl;

import app.database.i_2;
import app.entity.TriggerEntity;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import app.ui.recipes.k_2;

/**
 * Builds and binds inserts into the triggers table. trigger_key, max_count and current_count take
 * indexes 1, 2 and 3.
 */
public final class TriggerInsertAdapter extends k_2 {

  // 0 ignores conflicting rows, any other value replaces them
  public final int variant;

  public TriggerInsertAdapter(PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase, 1);
    this.variant = i;
  }

  @Override
  public final String e() {
    // Variant 0 leaves a conflicting row untouched. Any other value replaces the whole row,
    // including its current_count.
    switch (variant) {
      case 0:
        return "INSERT OR IGNORE INTO `triggers` (`trigger_key`,`max_count`,`current_count`) VALUES (?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `triggers` (`trigger_key`,`max_count`,`current_count`) VALUES (?,?,?)";
    }
  }

  @Override
  public final void s(i_2 sqlStatement, Object obj) {
    switch (variant) {
      case 0:
        bind(sqlStatement, (TriggerEntity) obj);
        return;
      default:
        bind(sqlStatement, (TriggerEntity) obj);
        return;
    }
  }

  public final void bind(i_2 statement, TriggerEntity entity) {
    switch (variant) {
      case 0:
        statement.w(1, entity.triggerKey);
        statement.S(entity.maxCount, 2);
        statement.S(entity.currentCount, 3);
        return;
      default:
        statement.w(1, entity.triggerKey);
        statement.S(entity.maxCount, 2);
        statement.S(entity.currentCount, 3);
        return;
    }
  }
}
