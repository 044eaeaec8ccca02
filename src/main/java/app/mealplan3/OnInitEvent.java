/*
 * Meal-plan screen event for initialisation, shared as ON_INIT. Instances are all equal, share one
 * constant hash code and print as OnInit.
 */
package app.mealplan3;

public final class OnInitEvent extends MealPlanScreenEvent {

    public static final OnInitEvent ON_INIT = new OnInitEvent();

    public OnInitEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnInitEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1816359883;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
