package app.coroutine6;

import app.actions.SwitchingLambda;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
    public int label;
    public final SwitchingLambda retryAction;

    public RetryContinuation(SwitchingLambda retryAction, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.retryAction = retryAction;
	}

    @Override
    public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sets the sign bit of label so the re-entered retry call knows it is resuming rather than
		// starting.
		this.label |= Integer.MIN_VALUE;
		return this.retryAction.invoke(null, this);
	}
}
