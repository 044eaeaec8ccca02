/*
 * Reports the live position of one selection handle, start or end as fixed at construction, by
 * asking SelectionState on every call.
 */
package app.flow3;

// 클래스: 선택 오프셋 현재값 안내
public final class SelectionOffsetSource implements SelectionOffsetProvider {

	public final SelectionState state;
	public final boolean isStartHandle;

	public SelectionOffsetSource(SelectionState state, boolean isStartHandle) {
		this.state = state;
		this.isStartHandle = isStartHandle;
	}

	@Override
	public final long currentOffset() {
		return state.handlePosition(isStartHandle);
	}
}
