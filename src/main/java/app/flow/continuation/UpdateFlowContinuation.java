package app.flow.continuation;

import app.actions.SwitchingLambda;

/**
 * Continuation for SwitchingLambda.b; label and result carry the state across a suspension.
 */
public final class UpdateFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SwitchingLambda source;

    public Object result;
    public int label;

    public UpdateFlowContinuation(SwitchingLambda source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        // Resuming re-enters b with a null first argument; the state comes from this object.
        return source.b(null, this);
    }
}
