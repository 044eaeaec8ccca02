/*
 * Meal-plan screen event for a reload click, shared as ON_RELOAD_CLICKED. All instances are equal
 * to one another, hash to the same constant and print as OnReloadClicked.
 */
package app.mealplan3;

public final class OnReloadClickedEvent extends MealPlanScreenEvent {

    public static final OnReloadClickedEvent ON_RELOAD_CLICKED = new OnReloadClickedEvent();

    public OnReloadClickedEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnReloadClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1687039193;
    }

    @Override
    public final String toString() {
        return "OnReloadClicked";
    }
}
