/*
 * Singleton event for a close click. Every instance compares equal to every other, they all share
 * one hash code, and each prints as "OnCloseClicked".
 */
package app.overlay;

public final class CloseClicked extends BaseEvent {
    public static final CloseClicked INSTANCE = new CloseClicked();

    @Override
    public final int hashCode() {
        return -970582601;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CloseClicked)) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        return "OnCloseClicked";
    }
}
