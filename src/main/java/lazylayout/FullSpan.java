/*
 * Stateless span marker. Every FullSpan equals every other FullSpan, and all of them hash to -2,
 * so instances can be used interchangeably as keys.
 */
package lazylayout;

public final class FullSpan implements GridItemSpanSource {
    @Override
    public final boolean equals(Object other) {
        boolean matches = false;
        // A non-FullSpan, including null, gives false.
        if (other instanceof FullSpan) {
            ((FullSpan) other).getClass();
            matches = true;
        }
        return matches;
    }

    @Override
    public final int hashCode() {
        return -2;
    }
}
