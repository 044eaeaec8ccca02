/*
 * Keeps a suspended RemoteFlowLoader.loadFlow call resumable, holding the owner, the resume
 * result, the label, and a slot for the loader across a suspension.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowLoadContinuation extends ContinuationImpl {
    public RemoteFlowLoader savedOwner;
    public final RemoteFlowLoader owner;
    public Object result;
    public int label;

    public FlowLoadContinuation(RemoteFlowLoader remoteFlowLoader, Continuation continuation) {
        super(continuation);
        this.owner = remoteFlowLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit in label marks a resume, so loadFlow continues from the stored state rather
        // than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFlow(this);
    }
}
