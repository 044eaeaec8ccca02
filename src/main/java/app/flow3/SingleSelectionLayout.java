/*
 * Holds the start-handle flag, the handle type and the HandleInfo for a single selection. toString
 * reads the cross status from info at call time, so it reflects the current state.
 */
package app.flow3;

public final class SingleSelectionLayout implements SelectionLayout {
	public final boolean isStartHandle;
	public final HandleType handleType;
	public final HandleInfo info;

	public SingleSelectionLayout(boolean isStartHandle, HandleType handleType, HandleInfo info) {
		this.isStartHandle = isStartHandle;
		this.handleType = handleType;
		this.info = info;
	}

	@Override
	public final String toString() {
		boolean b = this.isStartHandle;
		HandleInfo handleInfo = this.info;
		// The cross status is computed from info rather than stored, so each call can report a
		// different value.
		CrossStatus crossed = handleInfo.crossStatus();
		StringBuilder s = new StringBuilder("SingleSelectionLayout(isStartHandle=");
		s.append(b);
		s.append(", crossed=");
		s.append(crossed);
		s.append(", info=\n\t");
		s.append(handleInfo);
		s.append(")");
		return s.toString();
	}
}
