/*
 * Meal-plan screen event for a click on changing the plan, shared as ON_MEAL_PLAN_CHANGE_CLICKED.
 * Equality is decided by type alone, so all instances are interchangeable, with a constant hash
 * code to match.
 */
package app.mealplan3;

public final class OnMealPlanChangeClickedEvent extends MealPlanScreenEvent {

    public static final OnMealPlanChangeClickedEvent ON_MEAL_PLAN_CHANGE_CLICKED = new OnMealPlanChangeClickedEvent();

    public OnMealPlanChangeClickedEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnMealPlanChangeClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 98744836;
    }

    @Override
    public final String toString() {
        return "OnMealPlanChangeClicked";
    }
}
