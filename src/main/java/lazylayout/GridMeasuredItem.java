/*
 * A measured grid item holding its placeables and the data needed to place them. The constructor
 * records maxSize and lastIndex. position() later fills in the packed offset, lane, bounds and
 * main-axis size, and until then mainAxisOffset stays Integer.MIN_VALUE, which GridItemPlacer
 * rejects. mainAxis reads the main-axis coordinate back out of a packed offset.
 */
package lazylayout;

import core.callback.c1_2;

import java.util.List;

public final class GridMeasuredItem implements LazyMeasuredItem {
    public final Object contentType;
    public final Object key;
    public final int index;
    public final boolean reverseLayout;
    public final int size;
    public final int spacing;
    public final int crossAxisSize;
    /**
     * Set by position() to the main-axis size plus crossAxisSize, and used by the placer as the
     * far bound.
     */
    public int maxOffset;
    public final int lastIndex;
    public final z2.m_2 layoutDirection;
    public int lane;
    public final List placeables;
    public long offset;
    public final long span;
    public final LineConfig lineConfig;
    /**
     * Holds the layout's main-axis size after position(), not the mainAxisOffset argument.
     */
    public int mainAxisOffset;
    public int minOffset;
    public final int maxSize;
    public int span2;
    public boolean placed;
    public final boolean isVertical;

    public GridMeasuredItem(int index, Object key, boolean isVertical, int size, int mainAxisSpacing, boolean reverseLayout, z2.m_2 layoutDirection, int spacing, int crossAxisSize, List placeables, long span, Object contentType, LineConfig lineConfig) {
        this.index = index;
        this.key = key;
        this.isVertical = isVertical;
        this.size = size;
        this.reverseLayout = reverseLayout;
        this.layoutDirection = layoutDirection;
        this.spacing = spacing;
        this.crossAxisSize = crossAxisSize;
        this.placeables = placeables;
        this.span = span;
        this.contentType = contentType;
        this.lineConfig = lineConfig;
        mainAxisOffset = Integer.MIN_VALUE;
        int m = 0;
        // Example: extents 40 and 60 give maxSize 60. With mainAxisSpacing 8, lastIndex is 68,
        // while spacing -100 would floor it at 0.
        for (int ii = 0; ii < placeables.size(); ii++) {
            c1_2 layoutElement = (c1_2) placeables.get(ii);
            m = Math.max(m, this.isVertical ? layoutElement.e : layoutElement.d);
        }
        maxSize = m;
        m = m + mainAxisSpacing;
        this.lastIndex = m >= 0 ? m : 0;
        // Starts at z2.j_2.b until position() stores a real offset.
        offset = z2.j_2.b;
        // -1 marks lane and span2 as unset until position() assigns them.
        lane = -1;
        span2 = -1;
    }

    /**
     * Used for items that belong to no lane, so lane and span2 stay -1.
     */
    public static void positionWithoutLane(GridMeasuredItem item, int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight) {
        item.position(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight, -1, -1);
    }

    /**
     * Vertical items return the low 32 bits, which hold y, and horizontal items return the high 32
     * bits, which hold x.
     */
    public final int mainAxis(long packedXY) {
        if (isVertical) {
            int idx = z2.j_2.c;
            return (int) (packedXY & 0xFFFFFFFFL);
        }
        int idx2 = z2.j_2.c;
        return (int) (packedXY >> 32);
    }

    public final void position(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight, int lane, int span2) {
        boolean isVertical = this.isVertical;
        // The main-axis layout size is taken from height when vertical and from width otherwise.
        // GridItemPlacer mirrors reverse layouts against this value.
        this.mainAxisOffset = isVertical ? layoutHeight : layoutWidth;
        if (!isVertical) {
            layoutWidth = layoutHeight;
        }
        // mirror the cross axis offset for right-to-left vertical grids
        if (isVertical && layoutDirection == z2.m_2.Rtl) {
            // Example: width 1080, offset 0 and size 300 place the item at 780.
            crossAxisOffset = layoutWidth - crossAxisOffset - size;
        }
        // The packed value keeps x high and y low, so the main-axis offset lands in y for vertical
        // grids and in x otherwise.
        offset = isVertical ? ok.q_2.v(crossAxisOffset, mainAxisOffset) : ok.q_2.v(mainAxisOffset, crossAxisOffset);
        this.lane = lane;
        this.span2 = span2;
        // These bounds feed the placer's outside checks. For example, spacing 8 makes minOffset
        // -8.
        minOffset = -spacing;
        maxOffset = this.mainAxisOffset + crossAxisSize;
    }
}
