/*
 * Presents a MappedSequence lazily, calling the transformer on each element only when next asks
 * for it.
 */
package app.sequence2;

import java.util.Iterator;

import markers.ReadOnlyMarker;

/**
 * Iterator that passes each element of the underlying sequence through its transformer.
 */
public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final MappedSequence source;
    public final Iterator sourceIterator;

    public MappingIterator(MappedSequence source) {
        this.source = source;
        sourceIterator = source.sequence.iterator();
    }

    /**
     * next does not check hasNext first, so what happens at the end of the source is left to
     * sourceIterator.next.
     */
    @Override public final Object next() { return source.transformer.invoke(sourceIterator.next()); }

    @Override public final boolean hasNext() { return sourceIterator.hasNext(); }

    /**
     * Removal always throws, so the source cannot be changed through this iterator.
     */
    @Override public final void remove() {throw new UnsupportedOperationException("Operation is not supported for read-only collection");}
}
