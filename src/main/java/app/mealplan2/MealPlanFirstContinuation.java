/*
 * Resumption state for a suspended FlowDispatcher.emit call: invokeSuspend saves the result in
 * value and calls emit again, passing null and itself.
 */
package app.mealplan2;

import app.flow3.FlowDispatcher;

public final class MealPlanFirstContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int label;
  public final FlowDispatcher owner;
  public Object value;

  public MealPlanFirstContinuation(FlowDispatcher owner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.value = $result;
    // Only the sign bit of label is set here; the lower bits stay as they were.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
