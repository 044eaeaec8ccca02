/*
 * Stateless ScreenAction held in INSTANCE; equals checks only the type, so every instance matches
 * INSTANCE and hashCode returns one fixed value.
 */
package app.ui.events;

public final class OnEditTimeClicked extends ScreenAction {
    public static final OnEditTimeClicked INSTANCE = new OnEditTimeClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnEditTimeClicked;
    }

    @Override
    public final int hashCode() {
        return 649194784;
    }

    @Override
    public final String toString() {
        return "OnEditTimeClicked";
    }
}
