/*
 * Supplies the SQL and the bound values that Room uses to insert FastingPlanEntity rows into
 * fasting_plans. kind chooses the conflict rule in createQuery, while bind and bindValues fill the
 * seven placeholders the same way for every kind.
 */
package app.fasting5;

import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

import fasting.entity.FastingConverters;

import fasting.entity.FastingPlanEntity;

public final class FastingPlanInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public final int kind;
    public final FastingPlanDaoImpl dao;

    public FastingPlanInsertAdapter(FastingPlanDaoImpl fastingPlanDaoImpl, FastingDatabase fastingDatabase, int i) {
        super(fastingDatabase);
        this.kind = i;
        this.dao = fastingPlanDaoImpl;
    }

    @Override
    public final String createQuery() {
        // Kind 0 gives INSERT OR IGNORE, which skips a conflicting row; any other kind gives
        // INSERT OR REPLACE, which deletes the conflicting row and writes the new one.
        switch (this.kind) {
          case 0:
          // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is inserted
          // without a fixed id value.
          return "INSERT OR IGNORE INTO `fasting_plans` (`id`,`fasting_window`,`eating_window`,`level`,`eating_start_time`,`eating_end_time`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
          default:
          return "INSERT OR REPLACE INTO `fasting_plans` (`id`,`fasting_window`,`eating_window`,`level`,`eating_start_time`,`eating_end_time`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        switch (this.kind) {
          default:
            bindValues(statement, (FastingPlanEntity) object);
        }
    }

    /**
     * Placeholders 1 to 7 follow the column list in createQuery().
     */
    public final void bindValues(androidx.sqlite.db.SupportSQLiteStatement statement, FastingPlanEntity entity) {
        switch (this.kind) {
          default:
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getFastingWindow());
            statement.bindLong(3, entity.getEatingWindow());
            statement.bindString(4, entity.getLevel());
            dao.converters.getClass();
            // The converter may yield null; that case is bound as SQL NULL instead of being passed
            // to bindString.
            String stringFromLocalTime = FastingConverters.fromLocalTime(entity.getEatingStartTime());
            if (stringFromLocalTime == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, stringFromLocalTime);
            }
            dao.converters.getClass();
            String stringFromLocalTime2 = FastingConverters.fromLocalTime(entity.getEatingEndTime());
            if (stringFromLocalTime2 == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, stringFromLocalTime2);
            }
            // SQLite has no boolean type, so isSelected is stored as 1 or 0.
            statement.bindLong(7, (long) (entity.isSelected() ? 1 : 0));
        }
    }
}
