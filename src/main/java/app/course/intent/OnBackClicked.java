/*
 * Stateless screen event for a back click, shared through INSTANCE. Equality depends only on the
 * type and the hash is a constant, so every OnBackClicked instance is interchangeable.
 */
package app.course.intent;

public final class OnBackClicked extends ScreenEvent {
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    @Override
    public String toString() {
        return "OnBackClicked";
    }

    @Override
    public int hashCode() {
        return 75887952;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnBackClicked)) {
            return false;
        }
        return true;
    }
}
