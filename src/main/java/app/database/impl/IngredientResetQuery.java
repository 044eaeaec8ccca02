/*
 * Holds one of two reusable ingredient statements: a per-group selection reset, or a full table
 * wipe.
 */
package app.database.impl;

import androidx.room.SharedSQLiteStatement;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class IngredientResetQuery extends SharedSQLiteStatement {

  // 0 clears the selection of one group, any other value deletes all ingredients
  public final int variant;

  public IngredientResetQuery(PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase);
    this.variant = i;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        // Example: binding 7 at index 1 sets is_selected to 0 for every row with group_id 7. Rows
        // in other groups keep their flag.
        return "UPDATE ingredients SET is_selected=0 WHERE group_id=?";
      default:
        return "DELETE FROM ingredients";
    }
  }
}
