/*
 * IgnorePush is a field-less flow action shared as INSTANCE. equals is true for any IgnorePush,
 * and hashCode is a constant, so every instance compares and hashes as the same value.
 */
package app.onboarding.flow2;

public final class IgnorePush extends FlowAction {
    public static final IgnorePush INSTANCE = new IgnorePush();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // null fails this instanceof check and yields false.
        if (!(o instanceof IgnorePush)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1311005663;
    }

    @Override
    public final String toString() {
        return "IgnorePush";
    }
}
