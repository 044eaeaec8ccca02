/*
 * A screen effect that carries no data; any two instances compare equal, so the shared instance
 * represents them all.
 */
package app.fasting.event;

public final class OpenFastingProtocolScreen extends ScreenEffect {
    public static final OpenFastingProtocolScreen instance = new OpenFastingProtocolScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and non-matching types return false.
        if (!(o instanceof OpenFastingProtocolScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant for all instances, matching type-only equality.
        return -941239222;
    }

    @Override
    public final String toString() {
        return "OpenFastingProtocolScreen";
    }
}
