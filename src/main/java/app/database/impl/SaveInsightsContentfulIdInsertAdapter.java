/*
 * Binds a saved insight story id entity to a three-column insert, with the conflict clause chosen
 * by the variant. Room compiles the SQL from createQuery once per adapter and then calls bind for
 * each entity, so the two variants differ only in that text.
 */
package app.database.impl;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.SavedInsightsContentfulIdEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class SaveInsightsContentfulIdInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts with OR IGNORE, anything else with OR REPLACE.
    public final int variant;

    public SaveInsightsContentfulIdInsertAdapter(RoomDatabase db, int type) {
        super(db);
        this.variant = type;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR IGNORE INTO `save_insights_contentful_id` (`id`,`stories_id`,`is_new`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `save_insights_contentful_id` (`id`,`stories_id`,`is_new`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        // Both cases hand off to bindEntity, which applies the same column mapping for either
        // variant.
        switch (this.variant) {
            case 0:
                bindEntity(stmt, (SavedInsightsContentfulIdEntity) entity);
                return;
            default:
                bindEntity(stmt, (SavedInsightsContentfulIdEntity) entity);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement stmt, SavedInsightsContentfulIdEntity entity) {
        switch (this.variant) {
            case 0: {
                Integer id = entity.getId();
                // A null id is bound as NULL instead of being unboxed, so an entity without an id
                // does not throw here.
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, id.intValue());
                }
                // bindString rejects a null value, so the entity must carry a stories id for the
                // insert to proceed.
                stmt.bindString(2, entity.getStoriesId());
                // is_new is stored as 1 or 0, which matches the is_new=1 and is_new=0 tests in
                // SaveInsightsContentfulIdUpdateStatement.
                stmt.bindLong(3, entity.isNew() ? 1L : 0L);
                return;
            }
            default: {
                Integer id = entity.getId();
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, id.intValue());
                }
                stmt.bindString(2, entity.getStoriesId());
                stmt.bindLong(3, entity.isNew() ? 1L : 0L);
                return;
            }
        }
    }
}
