/*
 * Suspension frame for LoaderManager.startLoaders. It holds the owner, a spare LoaderManager slot
 * and the last resumed result, and resuming calls startLoaders again with this same frame.
 */
package app.download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelSuspendContinuation extends ContinuationImpl {

    public int stateBits;

    public LoaderManager ownerRef;

    public Object result;

    public final LoaderManager owner;

    public ModelSuspendContinuation(LoaderManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before re-entry, marking the frame as resumed rather than fresh.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.startLoaders(this);
    }
}
