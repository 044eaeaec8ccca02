/*
 * Singleton fasting state that carries no data. Because equals accepts any NoneState, an extra
 * instance still matches INSTANCE, which keeps the fixed hashCode consistent with equality.
 */
package app.fasting.mvi;

public final class NoneState extends FastingState {
    public static final NoneState INSTANCE;

    static {
        INSTANCE = new NoneState();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof NoneState)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 630004024;
    }

    @Override
    public final String toString() {
        return "NoneState";
    }
}
