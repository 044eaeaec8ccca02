/*
 * Resume frame for the suspending invoke of action: u stores the result, sets the sign bit of
 * label and calls action.invoke again with this frame.
 */
package app.coroutine6;

import app.actions.SwitchingLambda;

public final class SendContinuation extends cn.c_2 {
	public final SwitchingLambda action;
	public Object result;
    public int label;

    public SendContinuation(SwitchingLambda action,
			an.c_2 completion) {
		super(completion);
		this.action = action;
	}

    @Override
    public final Object u(Object $result) {
		this.result = $result;
		this.label |= Integer.MIN_VALUE;
		return this.action.invoke(null, this);
	}
}
