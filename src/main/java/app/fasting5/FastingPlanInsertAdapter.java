package app.fasting5;

import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

import convert.ZeroValueRecordsContinuation;

import fasting.entity.FastingPlanEntity;

/**
 * Kind 0 writes with INSERT OR IGNORE, so a conflicting existing row is kept. Every other kind
 * uses INSERT OR REPLACE.
 */
public final class FastingPlanInsertAdapter extends x7.k_2 {

    public final int kind;
    public final FastingPlanDaoImpl dao;

    public FastingPlanInsertAdapter(FastingPlanDaoImpl fastingPlanDaoImpl, FastingDatabase fastingDatabase, int i) {
        super(fastingDatabase, 1);
        this.kind = i;
        this.dao = fastingPlanDaoImpl;
    }

    @Override
    public final String e() {
        switch (this.kind) {
          case 0:
          // nullif turns an id of 0 into NULL before it reaches the table.
          return "INSERT OR IGNORE INTO `fasting_plans` (`id`,`fasting_window`,`eating_window`,`level`,`eating_start_time`,`eating_end_time`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
          default:
          return "INSERT OR REPLACE INTO `fasting_plans` (`id`,`fasting_window`,`eating_window`,`level`,`eating_start_time`,`eating_end_time`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void s(b8.i_2 statement, Object object) {
        switch (this.kind) {
          default:
            bindValues(statement, (FastingPlanEntity) object);
        }
    }

    /**
     * Placeholders 1 to 7 follow the column list in e(). S takes the value first and the index
     * second, while w and L take the index first.
     */
    public final void bindValues(b8.i_2 statement, FastingPlanEntity entity) {
        switch (this.kind) {
          default:
            statement.S(entity.id, 1);
            statement.S(entity.fastingWindow, 2);
            statement.S(entity.eatingWindow, 3);
            statement.w(4, entity.level);
            dao.converters.getClass();
            String stringFromLocalTime = ZeroValueRecordsContinuation.fromLocalTime(entity.eatingStartTime);
            // A null time is stored as SQL NULL, but FastingPlanQuery throws when it reads such a
            // row back.
            if (stringFromLocalTime == null) {
                statement.L(5);
            } else {
                statement.w(5, stringFromLocalTime);
            }
            dao.converters.getClass();
            String stringFromLocalTime2 = ZeroValueRecordsContinuation.fromLocalTime(entity.eatingEndTime);
            if (stringFromLocalTime2 == null) {
                statement.L(6);
            } else {
                statement.w(6, stringFromLocalTime2);
            }
            // Stored as 1 or 0. Reads treat any nonzero value as true.
            statement.S((long) (entity.isSelected ? 1 : 0), 7);
        }
    }
}
