/*
 * A suspend lambda that turns a Boolean into an OnLoadingChanged event carrying it, and it never
 * suspends. invoke builds a fresh instance through create and runs it at once with Unit. A failed
 * result passed to invokeSuspend is rethrown before the event is built.
 */
package app.onboarding.ui2;

import app.fasting.event.OnLoadingChanged;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EnabledSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

	public boolean enabled;

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Unboxing a null argument here throws NullPointerException.
		boolean b = (Boolean) p1;
		Continuation completion = (Continuation) p2;
		return ((EnabledSuspendLambda) create(b, completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		EnabledSuspendLambda lambda = new EnabledSuspendLambda(2, completion);
		// The value is unboxed to boolean, so only a Boolean is accepted.
		lambda.enabled = (Boolean) value;
		return lambda;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows when the resumed result holds a failure.
		kotlin.ResultKt.throwOnFailure(result);
		return new OnLoadingChanged(this.enabled);
	}

	public EnabledSuspendLambda(int arity, Continuation completion) {
		super(arity, completion);
	}
}
