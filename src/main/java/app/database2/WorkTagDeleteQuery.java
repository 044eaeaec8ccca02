/*
 * Provides Room delete statements through createQuery, one for each variant. Variant 0 deletes one
 * work spec's tags, 2 deletes one day's weight, 1 and 3 to 5 empty whole tables, and anything else
 * empties daily_history.
 */
package app.database2;

import androidx.room.RoomDatabase;

public final class WorkTagDeleteQuery extends androidx.room.SharedSQLiteStatement {
	public final int variant;
	public final Object workSpecId;

	public WorkTagDeleteQuery(Object workSpecId, RoomDatabase __db, int i) {
		super(__db);
		this.variant = i;
        this.workSpecId = workSpecId;
	}

	@Override
	public final String createQuery() {
		switch (this.variant) {
			case 0:
				return "DELETE FROM worktag WHERE work_spec_id=?";
			case 1:
				return "DELETE FROM fasting";
			case 2:
				return "DELETE FROM daily_weight WHERE weight_date=? ";
			case 3:
				return "DELETE FROM opened_courses_id";
			case 4:
				return "DELETE FROM read_insights_id";
			case 5:
				return "DELETE FROM save_insights_id";
			default:
				return "DELETE FROM daily_history";
		}
	}
}
