/*
 * A singleton sequence with no elements that is also its own SequenceSource: sequenceAt returns
 * instance for any n, negative included, and iteration ends at once through EmptyIterator.
 */
package app.sequence2;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * пустая последовательность. это последовательность, которая не содержит никаких значений.
 */
public final class EmptySequence implements Sequence, SequenceSource {
    public static final @NotNull EmptySequence instance = new EmptySequence();

    @Override public final Sequence sequenceAt(final int n) {
        return instance;
    }

    @Override public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
