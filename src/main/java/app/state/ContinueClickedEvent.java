/*
 * Stateless UI event for a continue click, shared through one instance; all instances are equal,
 * with a constant hash code and a fixed name in toString.
 */
package app.state;

public final class ContinueClickedEvent extends UiEvent {
    public static final ContinueClickedEvent instance = new ContinueClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality because the class carries no state.
        if (!(other instanceof ContinueClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 173764007;
    }

    @Override
    public final String toString() {
        return "OnContinueClicked";
    }
}
