/*
 * Resumption state for a suspended PrefsMealPlanStore.read call: invokeSuspend keeps the result in
 * value and re-enters read with itself.
 */
package app.mealplan2;

public final class MealPlanItemContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int label;
  public final PrefsMealPlanStore owner;
  public Object value;

  public MealPlanItemContinuation(PrefsMealPlanStore owner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.value = $result;
    // Only the sign bit of label changes here.
    this.label |= Integer.MIN_VALUE;
    return this.owner.read(this);
  }
}
