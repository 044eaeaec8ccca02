/*
 * Value wrapper for a span packed into one long, with equality and hashing based only on
 * packedValue. MeasuredLine reads its low 32 bits as the number of lanes an item covers.
 */
package lazylayout;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    public final boolean equals(Object obj) {
        // null and other types give false.
        if (!(obj instanceof GridItemSpan)) {
            return false;
        }
        long otherValue = ((GridItemSpan) obj).packedValue;
        return packedValue == otherValue;
    }

    public final int hashCode() {
        // Spans with the same packed value hash alike, so they work as map keys.
        return Long.hashCode(packedValue);
    }

    public final String toString() {
        return "GridItemSpan(packedValue=" + packedValue + ")";
    }
}
