/*
 * Stateless UI event for a cancel click, shared through one instance; every instance equals every
 * other, with a fixed hash code and a fixed name in toString.
 */
package app.state;

public final class CancelClickedEvent extends UiEvent {
    public static final CancelClickedEvent instance = new CancelClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Having no fields, equality depends on the type alone.
        if (!(other instanceof CancelClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1374823988;
    }

    @Override
    public final String toString() {
        return "OnCancelClicked";
    }
}
