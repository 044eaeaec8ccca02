/*
 * Answers h0.a0_2 queries from a GridScrollState. Every call reads layoutInfoState again, so
 * answers reflect the latest measure result and never a stored copy.
 */
package lazylayout;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class GridLayoutInfoAdapter implements h0.a0_2 {
    public final GridScrollState state;

    public GridLayoutInfoAdapter(GridScrollState gridScrollState) {
        state = gridScrollState;
    }

    @Override
    public final int a() {
        // Casts to LazyMeasureResult and fails if the layout info is some other type.
        return ((LazyMeasureResult) ((LazyLayoutInfo) state.layoutInfoState.getValue())).totalSize;
    }

    @Override
    public final int b() {
        // The item from CollectionsKt.O must be a GridMeasuredItem, or the cast throws.
        return ((GridMeasuredItem) (LazyMeasuredItem) CollectionsKt.O(((LazyMeasureResult) ((LazyLayoutInfo)
                state.layoutInfoState.getValue())).visibleItems)).index;
    }

    @Override
    public final boolean c() {
        Collection collection = ((LazyMeasureResult) ((LazyLayoutInfo)
                state.layoutInfoState.getValue())).visibleItems;
        // True when at least one item is visible.
        return !collection.isEmpty();
    }

    @Override
    public final void d() {
        // invalidateSource is null when nothing is registered, and the call is then a no-op.
        b2.e1_2 remeasurement = state.invalidateSource;
        if (remeasurement != null) {
            ((androidx.compose.ui.node.a_2) remeasurement).j();
        }
    }

    @Override
    public final int e() {
        // Reads the offset from the state on every call.
        return state.getScrollOffset();
    }
}
