/*
 * A continuation frame for CoroutineUtils.awaitPointerInput that stores the resumed value, sets
 * the sign bit of flags, and passes itself back to that function.
 */
package app.flow3;

import app.layout2.LayoutScope;
import continuations.ContinuationImpl;
import coroutine.core.CoroutineUtils;
import coroutines.Continuation;

public final class SelectionContinuation extends ContinuationImpl {

	public LayoutScope scope;
	public int flags;
	public Object result;

	public SelectionContinuation(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= 0x80000000;
		return CoroutineUtils.awaitPointerInput(null, this);
	}
}
