/*
 * On resume, u saves the result, sets the sign bit of label and calls oc.i_2.W0 again with this
 * continuation, which also carries handler.
 */
package app.coroutine6;

public final class FetchContinuation extends cn.c_2 {
	public Object result;
    public PreferenceValue handler;
	public int label;

	public FetchContinuation(an.c_2 $completion) {
		super($completion);
	}

    @Override
    public final Object u(Object $result) {
		this.result = $result;
		this.label |= Integer.MIN_VALUE;
		return oc.i_2.W0(null, this);
	}
}
