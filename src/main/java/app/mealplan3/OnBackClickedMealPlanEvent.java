/*
 * Meal-plan back-click event, shared as ON_BACK_CLICKED. Equality is by type only with a constant
 * hash. Its toString text equals that of bodystatus3's OnBackClickedEvent, so logs cannot tell the
 * two apart by text.
 */
package app.mealplan3;

public final class OnBackClickedMealPlanEvent extends MealPlanScreenEvent {

    public static final OnBackClickedMealPlanEvent ON_BACK_CLICKED = new OnBackClickedMealPlanEvent();

    public OnBackClickedMealPlanEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBackClickedMealPlanEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1406960039;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
