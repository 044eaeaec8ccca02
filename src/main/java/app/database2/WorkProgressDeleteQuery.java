/*
 * Returns a WorkProgress delete from e(): variant 0 removes the rows for one work_spec_id, and any
 * other variant empties the whole table.
 */
package app.database2;

import app.ui.recipes.f0_2;

public final class WorkProgressDeleteQuery extends o.d_2 {
	public final int variant;

	public WorkProgressDeleteQuery(f0_2 __db, int i) {
		super(__db);
		this.variant = i;
	}

	@Override
	public final String e() {
		switch (this.variant) {
			case 0:
				return "DELETE from WorkProgress where work_spec_id=?";
			default:
				return "DELETE FROM WorkProgress";
		}
	}
}
