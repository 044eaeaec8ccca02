/*
 * A continuation frame for CoroutineUtils.handleSelectionGesture; on resume it stores the value,
 * sets the sign bit of flags, and re-enters that function with null arguments and itself.
 */
package app.flow3;

import app.layout2.LayoutScope;
import continuations.ContinuationImpl;
import coroutine.core.CoroutineUtils;
import coroutines.Continuation;

public final class SelectionDragContinuation extends ContinuationImpl {

	public Object result;
	public int flags;
	public LayoutScope scope;
	public SelectionGestureListener handler;

	public SelectionDragContinuation(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= 0x80000000;
		return CoroutineUtils.handleSelectionGesture(null, null, null, null, this);
	}
}
