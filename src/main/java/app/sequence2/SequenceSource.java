package app.sequence2;

import kotlin.sequences.Sequence;

/**
 * Sequence that can produce a derived sequence for a given count.
 */
public interface SequenceSource extends Sequence {
    /**
     * Implementations decide what n means; EmptySequence ignores it and returns itself.
     */
    Sequence sequenceAt(int n);
}
