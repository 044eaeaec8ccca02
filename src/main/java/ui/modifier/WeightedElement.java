/*
 * Coroutine context element that reports a weight and uses AlignmentConstants.Companion as its
 * key, so each context holds at most one such element.
 */
package ui.modifier;

import kotlin.coroutines.CoroutineContext;

public interface WeightedElement extends CoroutineContext.Element {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    default CoroutineContext.Key getKey() {
        return AlignmentConstants.Companion;
    }

    float weight();
}
