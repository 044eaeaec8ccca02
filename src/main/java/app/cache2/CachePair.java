/*
 * Holds one BitmapCache and one BitmapStore in public final fields, set once.
 */
package app.cache2;

public final class CachePair {
    public final BitmapCache strategy;
    public final BitmapStore memory;

    public CachePair(BitmapCache strategy, BitmapStore memory) {
        this.strategy = strategy;
        this.memory = memory;
    }
}
