/*
 * Stateless screen event printed as OnDismissClicked and shared through the instance singleton.
 */
package app.navigation4;

public final class DismissClickedEvent extends ScreenEvent {

    public static final DismissClickedEvent instance = new DismissClickedEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only DismissClickedEvent objects pass, and any two of them are
        // equal with one fixed hash.
        if (!(obj instanceof DismissClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1145849848;
    }

    @Override
    public final String toString() {
        return "OnDismissClicked";
    }
}
