/*
 * Holds one of two reusable trigger_blocks statements: clearing the new flag, or deleting every
 * block.
 */
package app.database.impl;

import androidx.room.SharedSQLiteStatement;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class TriggerBlockResetQuery extends SharedSQLiteStatement {

  // 0 clears the "new" flags, any other value deletes all trigger blocks
  public final int variant;

  public TriggerBlockResetQuery(PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase);
    this.variant = i;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        // The WHERE clause limits the update to rows still flagged 1. Rows already at 0 are not
        // rewritten.
        return "UPDATE trigger_blocks SET is_new=0 where is_new=1";
      default:
        return "DELETE FROM trigger_blocks";
    }
  }
}
