package app.database2;

import androidx.room.RoomDatabase;

public final class WorkProgressDeleteQuery extends androidx.room.SharedSQLiteStatement {
	public final int variant;

	public WorkProgressDeleteQuery(RoomDatabase __db, int i) {
		super(__db);
		this.variant = i;
	}

	@Override
	public final String e() {
		// Variant 0 deletes one work spec's progress; any other value empties the whole table.
		switch (this.variant) {
			case 0:
				return "DELETE from WorkProgress where work_spec_id=?";
			default:
				return "DELETE FROM WorkProgress";
		}
	}
}
