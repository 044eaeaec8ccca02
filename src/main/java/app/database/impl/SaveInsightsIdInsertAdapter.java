/*
 * Declares the insert SQL for save_insights_id, OR IGNORE for variant 0 and OR REPLACE otherwise,
 * with three placeholders for id, article_id and is_new.
 */
package app.database.impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class SaveInsightsIdInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts with OR IGNORE, anything else with OR REPLACE.
    public final int variant;

    public SaveInsightsIdInsertAdapter(PersistenceDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "INSERT OR IGNORE INTO `save_insights_id` (`id`,`article_id`,`is_new`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `save_insights_id` (`id`,`article_id`,`is_new`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Binding always ends in an exception.
        if (obj != null) throw new ClassCastException();
        switch (variant) {
            case 0:
                // throw null raises a NullPointerException, so the caller of insertAndReturnId or
                // insertAndReturnIdsList receives that exception and the surrounding transaction
                // ends unmarked.
                throw null;
            default:
                throw null;
        }
    }
}
