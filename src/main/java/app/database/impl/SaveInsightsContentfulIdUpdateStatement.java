/*
 * Provides two reusable statements for the saved insight id table: one clears the new flag on all
 * flagged rows, and one deletes rows by stories_id. Each instance fixes its SQL by its variant,
 * and Room compiles that SQL once and reuses it.
 */
package app.database.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SaveInsightsContentfulIdUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the two statements this instance provides.
    public final int variant;

    public SaveInsightsContentfulIdUpdateStatement(RoomDatabase database, int type) {
        super(database);
        this.variant = type;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE save_insights_contentful_id SET is_new=0 where is_new=1";
            default:
                return "DELETE FROM save_insights_contentful_id where stories_id=?";
        }
    }
}
