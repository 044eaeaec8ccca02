/*
 * Meal-plan screen event for an apply click, shared as ON_APPLIED_CLICKED. Every instance equals
 * every other, hashes to one constant and prints as OnAppliedClicked.
 */
package app.mealplan3;

public final class OnAppliedClickedEvent extends MealPlanScreenEvent {

    public static final OnAppliedClickedEvent ON_APPLIED_CLICKED = new OnAppliedClickedEvent();

    public OnAppliedClickedEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAppliedClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1712406223;
    }

    @Override
    public final String toString() {
        return "OnAppliedClicked";
    }
}
