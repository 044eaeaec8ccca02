/*
 * Mutable measuring holder for one grid. It keeps the slots provider as a two-argument function,
 * the most recent GridSlots, a weight and a cached layout value that starts as z8.f_2.c(0, 0, 15).
 */
package lazylayout;

import kotlin.jvm.functions.Function2;

public final class GridMeasureState {
    public float fillerWeight;
    /**
     * Null until a measure pass stores slots.
     */
    public GridSlots measurer;
    public final Function2 constraints;
    public long layoutCache;

    /**
     * The provider itself is stored as the Function2, so it must implement Function2.
     */
    public GridMeasureState(GridSlotsProvider slotsProvider) {
        constraints = slotsProvider;
        layoutCache = z8.f_2.c(0, 0, 15);
    }
}
