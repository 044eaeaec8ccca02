/*
 * Measures one grid item by index. It looks up the item's key and content type, measures its
 * placeables under the given constraints through the measure scope, and reads one length from the
 * constraints. The concrete subclass must be GridMeasureAdapter, which supplies the layout
 * direction, line config, orientation, spacing and span that go into the returned
 * GridMeasuredItem.
 */
package lazylayout;

import java.util.List;

public abstract class GridItemMeasurer {
    public final GridLayoutItems itemProvider;
    public final h0.k0_2 measureScope;
    public final int crossAxisCount;

    public GridItemMeasurer(GridLayoutItems itemProvider, h0.k0_2 measureScope, int crossAxisCount) {
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;
        this.crossAxisCount = crossAxisCount;
    }

    public final GridMeasuredItem measureItem(int itemIndex, int mainAxisSpacing, long constraints) {
        GridLayoutItems itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(itemIndex);
        Object itemContentType = itemProvider.intervalContent.getContentType(itemIndex);
        // Measuring happens before the length check, so placeables are produced even when the
        // constraints are then rejected.
        List placeables = ((h0.l0_2) this.measureScope).a(constraints, itemIndex);
        int length;
        // The first check that holds decides which length is read. When neither holds,
        // IllegalArgumentException is thrown.
        if (z2.a_2.f(constraints)) {
            length = z2.a_2.j(constraints);
        } else {
            if (!z2.a_2.e(constraints))
                throw new IllegalArgumentException("does not have fixed height".toString());
            length = z2.a_2.i(constraints);
        }
        // Any subclass other than GridMeasureAdapter throws ClassCastException here.
        GridMeasureAdapter adapter = (GridMeasureAdapter) this;
        z2.m_2 layoutDir = ((h0.l0_2) adapter.layoutScope).e.getLayoutDirection();
        LineConfig config = adapter.state.lineConfig;
        return new GridMeasuredItem(itemIndex, key, adapter.isVertical, length, mainAxisSpacing, adapter.reverseLayout, layoutDir, adapter.spacing, adapter.crossAxisSize, placeables, adapter.span, itemContentType, config);
    }
}
