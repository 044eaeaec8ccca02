/*
 * OnReloadClicked is a stateless screen action held as INSTANCE. Every OnReloadClicked equals
 * every other, and the fixed hashCode keeps them in one hash bucket.
 */
package app.coursepage2;

public final class OnReloadClicked extends ScreenAction {
    public static final OnReloadClicked INSTANCE = new OnReloadClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails instanceof, so it returns false.
        if (!(o instanceof OnReloadClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -446879464;
    }

    @Override
    public final String toString() {
        return "OnReloadClicked";
    }
}
