/*
 * Stateless ScreenAction kept as one INSTANCE; any two OnBackClicked objects compare equal by type
 * and share one constant hash code.
 */
package app.ui.events;

public final class OnBackClicked extends ScreenAction {
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnBackClicked;
    }

    @Override
    public final int hashCode() {
        return -2053860816;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
