/*
 * Stateless screen event for a reload click, shared through INSTANCE. Equality depends only on the
 * type and the hash is a constant, so every OnReloadClicked instance is interchangeable.
 */
package app.course.intent;

public final class OnReloadClicked extends ScreenEvent {
    public static final OnReloadClicked INSTANCE = new OnReloadClicked();

    @Override
    public String toString() {
        return "OnReloadClicked";
    }

    @Override
    public int hashCode() {
        return 1695705182;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnReloadClicked)) {
            return false;
        }
        return true;
    }
}
