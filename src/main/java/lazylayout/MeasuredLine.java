/*
 * One line of grid items measured together. Its size is the largest item maxSize, and
 * crossAxisSize adds spacing, floored at 0. positionItems walks the items in order, gives each the
 * slot position at the current lane, and advances the lane by that item's span, so spans must
 * match items one to one.
 */
package lazylayout;

import java.util.List;

import kotlin.Unit;

public final class MeasuredLine {
    public final int index;
    public final GridMeasuredItem[] items;
    public final GridSlots measureResult;
    public final List placeables;
    public final boolean reverseLayout;
    public final int spacing;
    public final int size;
    public final int crossAxisSize;

    public MeasuredLine(int index, GridMeasuredItem[] items, GridSlots measureResult, List spans, boolean reverseOrder, int spacing) {
        this.index = index;
        this.items = items;
        this.measureResult = measureResult;
        this.placeables = spans;
        this.reverseLayout = reverseOrder;
        this.spacing = spacing;
        // Example: maxSizes 40 and 70 with spacing 8 give size 70 and crossAxisSize 78. A spacing
        // of -100 would floor it at 0.
        int slot = 0;
        for (GridMeasuredItem item : items) {
            slot = Math.max(slot, item.maxSize);
        }
        size = slot;
        slot = slot + this.spacing;
        if (slot < 0) {
            slot = 0;
        }
        crossAxisSize = slot;
    }

    public final GridMeasuredItem[] positionItems(int mainAxisOffset, int layoutWidth, int layoutHeight) {
        int item = 0;
        int lane = 0;
        for (GridMeasuredItem view : items) {
            // The low 32 bits of the packed span give the lane count.
            int span = (int) ((GridItemSpan) placeables.get(item)).packedValue;
            // positions is indexed by lane. Example: spans 1 and 2 read lanes 0 and 1 and leave
            // the next lane at 3, so spans that run past the array throw
            // ArrayIndexOutOfBoundsException.
            int crossAxisOffset = measureResult.positions[lane];
            boolean reverseLayout = this.reverseLayout;
            int id = this.index;
            view.position(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight, reverseLayout ? id : lane, reverseLayout ? lane : id);
            Unit unit = Unit.INSTANCE;
            lane += span;
            ++item;
        }
        return items;
    }
}
