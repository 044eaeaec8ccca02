/*
 * Stateless ScreenAction held in one INSTANCE; equals checks only the type, and hashCode returns a
 * single fixed value.
 */
package app.ui.events;

public final class OnScreenLoad extends ScreenAction {
    public static final OnScreenLoad INSTANCE = new OnScreenLoad();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnScreenLoad;
    }

    @Override
    public final int hashCode() {
        return -332032894;
    }

    @Override
    public final String toString() {
        return "OnScreenLoad";
    }
}
