/*
 * Resumption state for a suspended DailyMealPlanMapper.groupMealsByDay call, with fields for a
 * FastingPlan, a mapper and three int counters. invokeSuspend stores the result and calls
 * groupMealsByDay again, passing zeros for its three int arguments and itself.
 */
package app.mealplan2;

import fasting.FastingPlan;

public final class MealPlanRenewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int label;
  public final DailyMealPlanMapper owner;
  public FastingPlan fastingPlan;
  public DailyMealPlanMapper mapper;
  public int count;
  public int index;
  public int total;
  public Object result;

  public MealPlanRenewContinuation(DailyMealPlanMapper owner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.groupMealsByDay(0, 0, 0, this);
  }
}
