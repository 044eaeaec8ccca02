package app.coroutine6;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
    public PreferenceValue handler;
	public int label;

	public FetchContinuation(kotlin.coroutines.Continuation $completion) {
		super($completion);
	}

    @Override
    public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sign bit on label marks this call as a resume, not a fresh start.
		this.label |= Integer.MIN_VALUE;
		return oc.i_2.W0(null, this);
	}
}
