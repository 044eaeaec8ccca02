/*
 * Placement lambda run in a layout's placement scope. kind 0 places GridMeasuredItem lists, and
 * any other kind places i0.g_2 items. Each placeable starts at a packed offset, read back with x
 * in the high 32 bits and y in the low 32 bits. In kind 0 that offset may be moved by a
 * per-placeable cached entry. Both kinds mirror the offset along the main axis for reverse
 * layouts, add a fixed item offset, and place the placeable through b1_2.m when vertical or b1_2.i
 * otherwise. state is read once each pass has finished.
 */
package lazylayout;

import core.callback.b1_2;
import core.callback.c1_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import w0.h1_2;

public final class GridItemPlacer extends Lambda implements Function1 {
    public final int kind;
    public final List items;
    /**
     * Read with getValue after each pass, and the value is not used.
     */
    public final h1_2 state;

    public GridItemPlacer(ArrayList items, h1_2 state, int kind) {
        super(1);
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    public final void placeItems(b1_2 layoutMeasureScope) {
        switch (kind) {
            case 0: {
                for (GridMeasuredItem item : (List<GridMeasuredItem>) items) {
                    // mainAxisOffset keeps the Integer.MIN_VALUE set by the constructor until
                    // position() runs, so an unpositioned item throws IllegalArgumentException
                    // here.
                    if (item.mainAxisOffset == Integer.MIN_VALUE)
                        throw new IllegalArgumentException("position() should be called first".toString());
                    List placeables = item.placeables;
                    for (int index = 0, size = placeables.size(); index < size; index++) {
                        c1_2 entry = (c1_2)
                                placeables.get(index);
                        // The placeable's extent on the axis picked by orientation. It widens the
                        // lower bound and is also used for reverse mirroring.
                        int crossAxisExtent = item.isVertical ? entry.e : entry.d;
                        // Example: spacing 8 gives minOffset -8, so a placeable of extent 50
                        // counts as before the viewport at or below -58. The upper bound is
                        // maxOffset.
                        int lowerThreshold = item.minOffset - crossAxisExtent;
                        int upperThreshold = item.maxOffset;
                        long itemOrigin = item.offset;

                        w.u_2 slice = item.lineConfig.itemCaches;
                        // When slice.e is 0 the lookup is skipped and null is used.
                        LineCache line =
                                (slice.e == 0) ? null : (LineCache) slice.f(item.key);

                        // A cached entry applies only when the line exists, has a placeables
                        // array, and has a non-null element at this index.
                        h0.q_2 reflowed =
                                (line == null || line.placeables == null) ? null : line.placeables[index];
                        if (reflowed != null) {
                            int alreadyPlacedX = (int) (itemOrigin >> 32);
                            int alreadyPlacedY = (int) (itemOrigin & 0xFFFFFFFFL);
                            // The entry's offset is added to the item origin. For example, origin
                            // (10, 200) with entry offset (0, -30) gives (10, 170).
                            long remainderOrigin =
                                    ((z2.j_2) reflowed.i.getValue()).a;
                            int newX = alreadyPlacedX + (int) (remainderOrigin >> 32);
                            int newY = alreadyPlacedY + (int) (remainderOrigin & 0xFFFFFFFFL);
                            long reflowedOrigin = ok.q_2.v(newX, newY);
                            int beforeAxis = item.mainAxis(itemOrigin);
                            int afterAxis = item.mainAxis(reflowedOrigin);
                            itemOrigin = reflowedOrigin;

                            // A placeable counts as outside only when both its old and its new
                            // main-axis positions are on the same side of a bound, which ignores
                            // moves that cross the viewport.
                            boolean offscreenBefore =
                                    beforeAxis <= lowerThreshold && afterAxis <= lowerThreshold;
                            boolean offscreenAfter =
                                    beforeAxis >= upperThreshold && afterAxis >= upperThreshold;
                            // Every branch keeps the moved origin. The outside check only decides
                            // whether the block below is launched.
                            if (!offscreenBefore && !offscreenAfter) {
                                itemOrigin = reflowedOrigin;
                            } else {
                                Boolean frameReady = (Boolean)
                                        reflowed.d.getValue();
                                if (frameReady) {
                                    itemOrigin = reflowedOrigin;
                                    // item stays out of the viewport, so finish its animation right away
                                    h0.n_2 block =
                                            new h0.n_2(reflowed, null);
                                    tm.a_2.W(reflowed.a, null, null, block, 3);
                                } else {
                                    itemOrigin = reflowedOrigin;
                                }
                            }
                        }

                        // Mirroring uses item.mainAxisOffset, which position() set to the layout's
                        // main-axis size. Example: vertical, size 1000, y 100, extent 50 gives y
                        // 850, while x is unchanged.
                        if (item.reverseLayout) {
                            int itemX =
                                    item.isVertical
                                            ? (int) (itemOrigin >> 32)
                                            : item.mainAxisOffset - (int) (itemOrigin >> 32) - crossAxisExtent;
                            int itemY =
                                    item.isVertical
                                            ? item.mainAxisOffset - (int) (itemOrigin & 0xFFFFFFFFL) - crossAxisExtent
                                            : (int) (itemOrigin & 0xFFFFFFFFL);
                            itemOrigin = ok.q_2.v(itemX, itemY);
                        }

                        // The item's span is added as a final x and y shift.
                        long placementOffset = item.span;
                        int finalX = (int) (itemOrigin >> 32) + (int) (placementOffset >> 32);
                        int finalY =
                                (int) (itemOrigin & 0xFFFFFFFFL) + (int) (placementOffset & 0xFFFFFFFFL);
                        long finalOffset = ok.q_2.v(finalX, finalY);

                        // Vertical items are placed through m, and all others through i.
                        if (item.isVertical) {
                            b1_2.m(layoutMeasureScope, entry, finalOffset, null, 6);
                        } else {
                            b1_2.i(layoutMeasureScope, entry, finalOffset, null, 6);
                        }
                    }
                }
                // The read happens once per placement pass, after all items are placed.
                state.getValue();
                break;
            }
            // Items here use the same MIN_VALUE guard, read their placeables from c and their
            // offsets from l, mirror when i is set, pick the axis by j and add d at the end.
            default: {
                for (Object element : items) {
                    i0.g_2 item = (i0.g_2) element;
                    // An item that has not been positioned throws IllegalArgumentException, as in
                    // the other branch.
                    if (item.n == Integer.MIN_VALUE)
                        throw new IllegalArgumentException("position() should be called first".toString());
                    List placeables = item.c;
                    for (int index = 0, size = placeables.size(); index < size; index++) {
                        c1_2 entry = (c1_2)
                                placeables.get(index);
                        // Two ints are stored per placeable, so placeable 2 reads l[4] and l[5].
                        long origin = ok.q_2.v(
                                item.l[index * 2], item.l[index * 2 + 1]);
                        if (item.i) {
                            int newX = item.j
                                    ? (int) (origin >> 32)
                                    : item.n - (int) (origin >> 32) - (item.j ? entry.e : entry.d);
                            int newY = item.j
                                    ? item.n - (int) (origin & 0xFFFFFFFFL) - (item.j ? entry.e : entry.d)
                                    : (int) (origin & 0xFFFFFFFFL);
                            origin = ok.q_2.v(newX, newY);
                        }
                        // The shift from d is added after mirroring, so it is never itself
                        // mirrored.
                        long paddingOffset = item.d;
                        int finalX = (int) (origin >> 32) + (int) (paddingOffset >> 32);
                        int finalY =
                                (int) (origin & 0xFFFFFFFFL) + (int) (paddingOffset & 0xFFFFFFFFL);
                        long finalOffset = ok.q_2.v(finalX, finalY);
                        if (item.j) {
                            b1_2.m(layoutMeasureScope, entry, finalOffset, null, 6);
                        } else {
                            b1_2.i(layoutMeasureScope, entry, finalOffset, null, 6);
                        }
                    }
                }
                state.getValue();
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be the placement scope type, otherwise the cast throws ClassCastException.
        placeItems((b1_2) p1);
        return Unit.INSTANCE;
    }
}
