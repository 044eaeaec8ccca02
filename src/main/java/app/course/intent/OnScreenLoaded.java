/*
 * Stateless screen event for a finished screen load, shared through INSTANCE. Equality depends
 * only on the type and the hash is constant, so every OnScreenLoaded instance is interchangeable.
 */
package app.course.intent;

public final class OnScreenLoaded extends ScreenEvent {
    public static final OnScreenLoaded INSTANCE = new OnScreenLoaded();

    @Override
    public String toString() {
        return "OnScreenLoaded";
    }

    @Override
    public int hashCode() {
        return 341674369;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnScreenLoaded)) {
            return false;
        }
        return true;
    }
}
