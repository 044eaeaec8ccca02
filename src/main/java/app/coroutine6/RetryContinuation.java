/*
 * Frame for the suspending invoke of retryAction: on resume u saves the result, sets the sign bit
 * of label and calls retryAction.invoke again with this frame.
 */
package app.coroutine6;

import app.actions.SwitchingLambda;

public final class RetryContinuation extends cn.c_2 {
	public Object result;
    public int label;
    public final SwitchingLambda retryAction;

    public RetryContinuation(SwitchingLambda retryAction, an.c_2 completion) {
		super(completion);
		this.retryAction = retryAction;
	}

    @Override
    public final Object u(Object $result) {
		this.result = $result;
		this.label |= Integer.MIN_VALUE;
		return this.retryAction.invoke(null, this);
	}
}
