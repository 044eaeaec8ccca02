/*
 * Holds suspension state for CachedConfigSource.loadConfig, with slots for a Mutex and a handler
 * beside result and label; on resume it sets label's sign bit and calls loadConfig again.
 */
package app.debug.flags;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines.Continuation;
import app.sync.Mutex;

public final class TrialContinuation extends ContinuationImpl {

    public Mutex mutex;
    public CachedConfigSource handler;
    public Object result;
    public int label;
    public final CachedConfigSource owner;

    public TrialContinuation(CachedConfigSource cachedConfigSource, Continuation continuation) {
        super(continuation);
        this.owner = cachedConfigSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadConfig(this);
    }
}
