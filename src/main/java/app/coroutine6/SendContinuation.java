package app.coroutine6;

import app.actions.SwitchingLambda;

public final class SendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public final SwitchingLambda action;
	public Object result;
    public int label;

    public SendContinuation(SwitchingLambda action,
			kotlin.coroutines.Continuation completion) {
		super(completion);
		this.action = action;
	}

    @Override
    public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sign bit marks the re-entered call as resuming from a suspension.
		this.label |= Integer.MIN_VALUE;
		return this.action.invoke(null, this);
	}
}
