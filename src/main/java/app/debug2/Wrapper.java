/*
 * Stores a FlowSource in a final CoroutineScope field, set once at construction.
 */
package app.debug2;

import coroutine.core.CoroutineScope;

import scopes.FlowSource;

public final class Wrapper {
    public final CoroutineScope delegate;

    public Wrapper(FlowSource flowSource) {
        this.delegate = flowSource;
    }
}
