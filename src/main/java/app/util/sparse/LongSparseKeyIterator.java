/*
 * Iterates a LongSparseArray's keys by index from 0, returning keyAt(index) and then advancing;
 * hasNext reads size() on each call, so it compares against the array's current length.
 */
package app.util.sparse;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

public final class LongSparseKeyIterator extends LongIterator {
    public final LongSparseArray<?> array;
    public int index;

    public LongSparseKeyIterator(LongSparseArray<?> longSparseArray) {
        this.array = longSparseArray;
    }

    @Override
    public final long nextLong() {
        LongSparseArray<?> longSparseArray = this.array;
        int i = this.index;
        this.index = i + 1;
        return longSparseArray.keyAt(i);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.size();
    }
}
