/*
 * Fasting action with no data, shared through INSTANCE. Since every instance is equal, hashCode
 * returns one constant and toString returns the class name.
 */
package app.fasting.mvi;

public final class StartFasting extends FastingAction {
    public static final StartFasting INSTANCE;

    static {
        INSTANCE = new StartFasting();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof StartFasting)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -1429346083;
    }

    @Override
    public final String toString() {
        return "StartFasting";
    }
}
