/*
 * Stateless NavigationEvent reached through its shared instance. equals checks only the type and
 * hashCode is a constant, so all OpenPolicy objects count as the same effect.
 */
package app.ui.legal;

public final class OpenPolicy extends NavigationEvent {
    public static final OpenPolicy instance = new OpenPolicy();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenPolicy)) {
            return false;
        }
        o = (OpenPolicy) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -306021539;
    }

    @Override
    public final String toString() {
        return "OpenPolicy";
    }
}
