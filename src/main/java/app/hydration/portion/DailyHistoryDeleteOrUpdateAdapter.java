/*
 * Room runs daily_history deletes and full-row updates through this adapter. createQuery supplies
 * the SQL for the kind fixed at construction, and bind fills its placeholders from one
 * DailyHistoryEntity. Both methods switch on the same kind field, so the query and the binding
 * agree on how many placeholders there are. The DAO is read only for its date converter.
 */
package app.hydration.portion;

import hydration.entity.DailyHistoryEntity;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

/**
 * Kind 0 deletes the daily_history row with the entity's id; any other kind updates every column
 * of that row.
 */
public final class DailyHistoryDeleteOrUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final DailyHistoryDaoImpl dao;

    public DailyHistoryDeleteOrUpdateAdapter(DailyHistoryDaoImpl dailyHistoryDaoImpl, HydrationDatabase hydrationDatabase, int kind) {
        super(hydrationDatabase);
        this.kind = kind;
        this.dao = dailyHistoryDaoImpl;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `daily_history` WHERE `id` = ?";
            default:
                // The id appears twice, once in SET and once as the WHERE key, so the row keeps
                // its id. UPDATE OR ABORT stops the statement and undoes its changes if a
                // constraint fails.
                return "UPDATE OR ABORT `daily_history` SET `id` = ?,`date` = ?,`time` = ?,`value_ml` = ?,`value_oz` = ?,`value_with_hydration_oz` = ?,`value_with_hydration_ml` = ?,`sync_analytics` = ?,`family` = ?,`type` = ?,`is_synchronized` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        DailyHistoryEntity entity = (DailyHistoryEntity) obj;
        switch (this.kind) {
            case 0:
                // The delete has one placeholder, the id.
                statement.bindString(1, entity.id);
                return;
            default:
                statement.bindString(1, entity.id);
                // A null date binds SQL NULL; any other date binds the epoch millis of its UTC
                // start of day.
                Long date = this.dao.dateConverter.toTimestamp(entity.date);
                if (date == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, date);
                }
                statement.bindLong(3, entity.time.toNanoOfDay());
                statement.bindDouble(4, (double) entity.totalVolumeMilliliters);
                statement.bindDouble(5, (double) entity.totalVolumeOunces);
                statement.bindDouble(6, (double) entity.hydrationVolumeOunces);
                statement.bindDouble(7, (double) entity.hydrationVolumeMilliliters);
                // SQLite has no boolean type, so sync_analytics takes isDeleted as 1 or 0, and
                // is_synchronized below does the same.
                statement.bindLong(8, entity.isDeleted ? 1 : 0);
                statement.bindString(9, entity.liquidCategoryId);
                statement.bindString(10, entity.liquidTypeCategoryId);
                statement.bindLong(11, entity.isSynchronized ? 1 : 0);
                // Index 12 is the WHERE key, the same id bound at index 1.
                statement.bindString(12, entity.id);
        }
    }
}
