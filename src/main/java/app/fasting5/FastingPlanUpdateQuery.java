/*
 * Supplies reusable SQL statements for fasting_plans: kind 0 selects a plan by id, kind 1 selects
 * by fasting_window, and any other kind deletes every row.
 */
package app.fasting5;

import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

public final class FastingPlanUpdateQuery extends androidx.room.SharedSQLiteStatement {

    public final int kind;

    public FastingPlanUpdateQuery(FastingDatabase fastingDatabase, int i) {
        super(fastingDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
          default:
          return "DELETE FROM fasting_plans";
          case 0:
          // Rewrites every row, e.g. binding 3 sets '1' on the row with id 3 and '0' on all
          // others.
          return "UPDATE fasting_plans SET is_selected = (CASE WHEN id == ? THEN '1' ELSE '0' END)";
          case 1:
          return "UPDATE fasting_plans SET is_selected = (CASE WHEN fasting_window == ? THEN '1' ELSE '0' END)";
        }
    }
}
