/*
 * Result of one grid measure pass. It holds the first measured line, the first visible index, the
 * visible items, sizes and padding for layout-info readers. All four b2.o0_2 methods forward to
 * the wrapped measure result, so the layout sees that result unchanged.
 */
package lazylayout;

import java.util.List;
import java.util.Map;

public final class LazyMeasureResult implements LazyLayoutInfo, b2.o0_2 {
    /**
     * Not final, so these three fields can be changed after construction.
     */
    public int firstVisibleIndex;
    public boolean reverseLayout;
    public float viewportSize;
    public final boolean hasLookahead;
    /**
     * GridLayoutInfoAdapter reads GridMeasuredItem entries from this list.
     */
    public final List visibleItems;
    public final int spacing;
    public final int beforeContentPadding;
    public final int totalSize;
    public final b0.m1_2 itemProvider;
    public final MeasuredLine layoutInfo;
    public final b2.o0_2 measureResult;

    public LazyMeasureResult(MeasuredLine firstLine, int firstVisibleIndex, boolean reverseLayout, float viewportSize, b2.o0_2 wrapperScopeImpl, boolean hasLookahead, List visibleItems, int spacing, int beforeContentPadding, int totalSize, b0.m1_2 orientation, int extraFlags) {
        layoutInfo = firstLine;
        this.firstVisibleIndex = firstVisibleIndex;
        this.reverseLayout = reverseLayout;
        this.viewportSize = viewportSize;
        this.hasLookahead = hasLookahead;
        this.visibleItems = visibleItems;
        this.spacing = spacing;
        this.beforeContentPadding = beforeContentPadding;
        this.totalSize = totalSize;
        this.itemProvider = orientation;
        // Every b2.o0_2 call below delegates to this object and adds no logic.
        measureResult = wrapperScopeImpl;
    }

    @Override
    public final int a() {
        return measureResult.a();
    }

    @Override
    public final int b() {
        return measureResult.b();
    }

    @Override
    public final Map c() {
        return measureResult.c();
    }

    @Override
    public final void d() {
        measureResult.d();
    }
}
