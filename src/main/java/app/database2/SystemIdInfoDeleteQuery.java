/*
 * Supplies one of two SystemIdInfo delete statements from e(): variant 0 matches both work_spec_id
 * and generation, and any other variant matches work_spec_id only.
 */
package app.database2;

import app.ui.recipes.f0_2;

public final class SystemIdInfoDeleteQuery extends o.d_2 {
	public final int variant;

	public SystemIdInfoDeleteQuery(f0_2 __db, int i) {
		super(__db);
		this.variant = i;
	}

	@Override
	public final String e() {
		switch (this.variant) {
			case 0:
				return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
			default:
				return "DELETE FROM SystemIdInfo where work_spec_id=?";
		}
	}
}
