/*
 * Builds the one-column INSERT statement for opened_courses_id and binds a course id to it, using
 * IGNORE for variant 0 and REPLACE for any other value.
 */
package app.database.impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.OpenedCourseIdEntity;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import androidx.room.EntityInsertionAdapter;

public final class OpenedCourseInsertAdapter extends EntityInsertionAdapter {

  // 0 ignores conflicting rows, any other value replaces them
  public final int variant;

  public OpenedCourseInsertAdapter(PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase);
    this.variant = i;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        return "INSERT OR IGNORE INTO `opened_courses_id` (`course_id`) VALUES (?)";
      default:
        return "INSERT OR REPLACE INTO `opened_courses_id` (`course_id`) VALUES (?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
    int i = variant;
    OpenedCourseIdEntity openedCourseIdEntity = (OpenedCourseIdEntity) obj;
    // Both branches bind the same value; only the SQL from createQuery() differs.
    switch (i) {
      case 0:
        // The course id is bound as a string at the only placeholder.
        sqlStatement.bindString(1, openedCourseIdEntity.getCourseId());
        return;
      default:
        sqlStatement.bindString(1, openedCourseIdEntity.getCourseId());
        return;
    }
  }
}
