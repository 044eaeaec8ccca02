/*
 * Resumption state for a suspended SuspendTransform.emit call: invokeSuspend records the result in
 * value, sets the sign bit of label, and re-enters emit with a null first argument and itself.
 */
package app.mealplan2;

import app.flow.transform.SuspendTransform;

public final class MealPlanSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object value;
  public int label;
  public final SuspendTransform owner;

  public MealPlanSaveContinuation(SuspendTransform owner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.value = $result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
