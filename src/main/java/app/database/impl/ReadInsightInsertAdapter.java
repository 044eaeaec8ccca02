/*
 * Builds the one-column INSERT statement for read_insights_contentful_id and binds a stories id to
 * it, using IGNORE for variant 0 and REPLACE for any other value.
 */
package app.database.impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.ReadInsightsContentfulIdEntity;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import androidx.room.EntityInsertionAdapter;

public final class ReadInsightInsertAdapter extends EntityInsertionAdapter {

  // 0 ignores conflicting rows, any other value replaces them
  public final int variant;

  public ReadInsightInsertAdapter(PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase);
    this.variant = i;
  }

  @Override
  public final String createQuery() {
    // Room compiles this once per adapter and reuses it for each row it inserts.
    switch (variant) {
      case 0:
        return "INSERT OR IGNORE INTO `read_insights_contentful_id` (`stories_id`) VALUES (?)";
      default:
        return "INSERT OR REPLACE INTO `read_insights_contentful_id` (`stories_id`) VALUES (?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
    int i = variant;
    ReadInsightsContentfulIdEntity readInsightsContentfulIdEntity = (ReadInsightsContentfulIdEntity) obj;
    switch (i) {
      case 0:
        // Both branches bind the stories id string at the only placeholder.
        sqlStatement.bindString(1, readInsightsContentfulIdEntity.getStoriesId());
        return;
      default:
        sqlStatement.bindString(1, readInsightsContentfulIdEntity.getStoriesId());
        return;
    }
  }
}
