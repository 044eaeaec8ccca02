/*
 * A screen event for a profile click, with no data and used through INSTANCE; all instances
 * compare equal and share one constant hash code.
 */
package app.navigation;

public final class OnProfileClicked extends ScreenEvent {

    public static final OnProfileClicked INSTANCE = new OnProfileClicked();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnProfileClicked)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -710154968;
    }

    @Override
    public String toString() {
        return "OnProfileClicked";
    }
}
