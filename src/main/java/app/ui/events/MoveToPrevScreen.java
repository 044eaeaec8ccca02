/*
 * Stateless Effect event shared through INSTANCE; equality is by type only, so every
 * MoveToPrevScreen equals INSTANCE and returns the same fixed hash.
 */
package app.ui.events;

public final class MoveToPrevScreen extends BaseEvent {
    public static final MoveToPrevScreen INSTANCE = new MoveToPrevScreen();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MoveToPrevScreen;
    }

    @Override
    public final int hashCode() {
        return -134803469;
    }

    @Override
    public final String toString() {
        return "MoveToPrevScreen";
    }
}
