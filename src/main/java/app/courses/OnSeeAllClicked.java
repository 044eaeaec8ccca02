/*
 * A stateless screen event for a see-all click, with one shared INSTANCE. Any two instances are
 * equal, which agrees with the fixed hash code, so INSTANCE serves every comparison.
 */
package app.courses;

public final class OnSeeAllClicked extends ViewEvent {

    public static final OnSeeAllClicked INSTANCE = new OnSeeAllClicked();

    @Override
    public final String toString() {
        return "OnSeeAllClicked";
    }

    @Override
    public final int hashCode() {
        return 1656638802;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSeeAllClicked)) {
            return false;
        }
        OnSeeAllClicked that = (OnSeeAllClicked)other;
        return true;
    }
}
