/*
 * Stateless ScreenAction shared through INSTANCE; any OnSavedClicked equals any other by type, and
 * all of them return the same constant hash.
 */
package app.ui.events;

public final class OnSavedClicked extends ScreenAction {
    public static final OnSavedClicked INSTANCE = new OnSavedClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnSavedClicked;
    }

    @Override
    public final int hashCode() {
        return 1211715760;
    }

    @Override
    public final String toString() {
        return "OnSavedClicked";
    }
}
