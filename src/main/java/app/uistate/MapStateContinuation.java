package app.uistate;

import app.fasting.state.OnUpdateTypeChanged;
import app.meal3.UpdateInfo;
import kotlin.Unit;

/**
 * Maps each UpdateInfo to an OnUpdateTypeChanged without suspending.
 */
public final class MapStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object value;

  @Override
  public final Object invoke(Object p1, Object p2) {
    // A fresh instance is made per call, so concurrent invocations never share value.
    return ((MapStateContinuation)this.create((UpdateInfo)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
    // Arity 2 matches the two arguments of invoke, the update and the continuation.
    MapStateContinuation continuation2 = new MapStateContinuation(2, continuation);
    continuation2.value = value;
    return continuation2;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    UpdateInfo update = (UpdateInfo)value;
    // This always returns a new event, never the suspended marker.
    return new OnUpdateTypeChanged(update);
  }

  public MapStateContinuation(int arity, kotlin.coroutines.Continuation continuation) {
    super(arity, continuation);
  }
}
