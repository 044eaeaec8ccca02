/*
 * Meal-plan effect requesting a move to the meal plan, shared as MOVE_TO_MEAL_PLAN. Equality
 * depends only on the type, and a constant hash code and fixed text match that.
 */
package app.mealplan3;

public final class MoveToMealPlanEvent extends MealPlanAction {

    public static final MoveToMealPlanEvent MOVE_TO_MEAL_PLAN = new MoveToMealPlanEvent();

    public MoveToMealPlanEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToMealPlanEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1575246665;
    }

    @Override
    public final String toString() {
        return "MoveToMealPlan";
    }
}
