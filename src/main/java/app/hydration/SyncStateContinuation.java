package app.hydration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for a suspended invoke call. stateHolder keeps the receiver alive across
 * the suspension.
 */
public final class SyncStateContinuation extends ContinuationImpl {

    public Object result;

    public int stateLabel;

    public ZeroValuePortionsSync stateHolder;

    public final ZeroValuePortionsSync EType;

    public SyncStateContinuation(ZeroValuePortionsSync EType, Continuation completion) {
        super(completion);
        this.EType = EType;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.stateLabel |= Integer.MIN_VALUE;
        // Re-enters the function with this frame, which carries the saved state label and result.
        return this.EType.invoke(this);
    }
}
