/*
 * Singleton event for a next click. Every instance is equal to every other, they all hash the
 * same, and each prints as "OnNextClicked".
 */
package app.overlay;

public final class NextClicked extends BaseEvent {
    public static final NextClicked INSTANCE = new NextClicked();

    public final int hashCode() {
        return -1405546996;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NextClicked)) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        return "OnNextClicked";
    }
}
