/*
 * Per-key line record. GridItemPlacer indexes placeables by placeable index, and a null array or
 * element means no adjustment.
 */
package lazylayout;

public final class LineCache {
    public int lineStart;
    public int lineSize;
    public h0.q_2[] placeables;
}
