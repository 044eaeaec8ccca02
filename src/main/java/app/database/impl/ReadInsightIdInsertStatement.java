/*
 * Supplies the SQL for inserting an article_id into read_insights_id, with the conflict rule
 * chosen by mode.
 */
package app.database.impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class ReadInsightIdInsertStatement extends EntityInsertionAdapter {

  public final int mode;

  public ReadInsightIdInsertStatement(final PersistenceDatabase persistenceDatabase, final int n) {
    super(persistenceDatabase);
    this.mode = n;
  }

  @Override
  public final String createQuery() {
    switch (this.mode) {
      case 0:
        return "INSERT OR IGNORE INTO `read_insights_id` (`article_id`) VALUES (?)";
      default:
        return "INSERT OR REPLACE INTO `read_insights_id` (`article_id`) VALUES (?)";
    }
  }

  // Binding is not supported here; every path ends in a throw.
  @Override
  public final void bind(final SupportSQLiteStatement sqlStatement, final Object o) {
    final int mode = this.mode;
    switch (mode) {
      case 0:
        // A non-null entity ends in ClassCastException; a null one reaches throw null, which
        // raises NullPointerException.
        if (o != null) throw new ClassCastException();
        switch (mode) {
          case 0:
            throw null;
          default:
            throw null;
        }
      default:
        if (o != null) throw new ClassCastException();
        switch (mode) {
          case 0:
            throw null;
          default:
            throw null;
        }
    }
  }
}
