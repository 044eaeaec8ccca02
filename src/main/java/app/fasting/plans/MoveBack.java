/*
 * Field-free FastingAction singleton; equals accepts any MoveBack and hashCode is a fixed
 * constant, so all instances act as one value.
 */
package app.fasting.plans;

public final class MoveBack extends FastingAction {
    public static final MoveBack INSTANCE = new MoveBack();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MoveBack;
    }

    @Override
    public final int hashCode() {
        return -191656926;
    }

    @Override
    public final String toString() {
        return "MoveBack";
    }
}
