/*
 * Implementations hand out a Kotlin Sequence from each sequence() call.
 */
package app.sequence;

import kotlin.sequences.Sequence;

public interface SequenceProvider {
    Sequence sequence();
}
