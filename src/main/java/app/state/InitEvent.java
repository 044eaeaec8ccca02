/*
 * Stateless event marking initialisation, shared through one instance; any two instances compare
 * equal, with a constant hash and a fixed toString.
 */
package app.state;

public final class InitEvent extends UiEvent {
    public static final InitEvent instance = new InitEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1470510713;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
