/*
 * Meal-plan effect asking for a dialog, shared as SHOW_DIALOG. Equality checks only the type, so
 * every instance matches every other, with a fixed hash code and text.
 */
package app.mealplan3;

public final class ShowDialogEvent extends MealPlanAction {

    public static final ShowDialogEvent SHOW_DIALOG = new ShowDialogEvent();

    public ShowDialogEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowDialogEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -422168828;
    }

    @Override
    public final String toString() {
        return "ShowDialog";
    }
}
