/*
 * A suspend lambda that turns a PositionState into an OnVideoDurationChanged event. Its three
 * components are passed in order as long values. invoke builds a fresh instance through create and
 * runs it at once with Unit, without suspending.
 */
package app.onboarding.ui2;

import app.fasting.event.OnVideoDurationChanged;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import holders.PositionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// 클래스: 구간 변화 알림 이벤트 만들기
public final class TimeRangeLambda extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object timeRange;

	@Override
	public final Object invoke(Object p1, Object p2) {
		PositionState positionState = (PositionState) p1;
		Continuation completion = (Continuation) p2;

		// Each call works on its own copy, so the stored range never leaks between calls.
		return ((TimeRangeLambda) create(positionState, completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		TimeRangeLambda lambda = new TimeRangeLambda(2, completion);
		// Stored uncast; the PositionState cast happens only in invokeSuspend.
		lambda.timeRange = value;
		return lambda;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows when the resumed result holds a failure.
		kotlin.ResultKt.throwOnFailure(result);

		PositionState positionState = (PositionState) this.timeRange;

		// Each component only needs to be a Number, and longValue converts it, cutting off any
		// fraction. A null component throws NullPointerException.
		long v1 = ((Number) positionState.first).longValue();
		long v2 = ((Number) positionState.second).longValue();

		return new OnVideoDurationChanged(v1, v2, ((Number) positionState.third).longValue());
	}

	public TimeRangeLambda(int arity, Continuation completion) {
		super(arity, completion);
	}
}
