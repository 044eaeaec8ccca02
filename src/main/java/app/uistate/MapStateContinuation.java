/*
 * Two-argument suspend lambda that turns an UpdateInfo into an OnUpdateTypeChanged event. invoke
 * calls create, which builds a fresh instance and stores the first argument in value, then runs
 * invokeSuspend on that instance; invokeSuspend casts value back to UpdateInfo and returns the
 * wrapped event directly.
 */
package app.uistate;

import app.fasting.state.OnUpdateTypeChanged;
import app.meal3.UpdateInfo;
import kotlin.Unit;

public final class MapStateContinuation extends cn.SuspendLambda implements kotlin.jvm.functions.Function2 {
  public Object value;

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((MapStateContinuation)this.create((UpdateInfo)p1, (an.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final an.Continuation create(Object value, an.Continuation continuation) {
    // A new instance per call keeps each argument in its own value field.
    MapStateContinuation continuation2 = new MapStateContinuation(2, continuation);
    continuation2.value = value;
    return continuation2;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    bn.CoroutineSingletons coroutine_SUSPENDED = bn.CoroutineSingletons.COROUTINE_SUSPENDED;
    bd.b_2.B(obj);
    UpdateInfo update = (UpdateInfo)value;
    return new OnUpdateTypeChanged(update);
  }

  public MapStateContinuation(int arity, an.Continuation continuation) {
    super(arity, continuation);
  }
}
