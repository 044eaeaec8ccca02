/*
 * A stateless screen event for a reload click, with one shared INSTANCE. Any two instances are
 * equal, which agrees with the fixed hash code, so INSTANCE serves every comparison.
 */
package app.courses;

public final class OnReloadClicked extends ViewEvent {

    public static final OnReloadClicked INSTANCE = new OnReloadClicked();

    @Override
    public final String toString() {
        return "OnReloadClicked";
    }

    @Override
    public final int hashCode() {
        return -843820633;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnReloadClicked)) {
            return false;
        }
        OnReloadClicked that = (OnReloadClicked)other;
        return true;
    }
}
