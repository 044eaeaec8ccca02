/*
 * A screen event that carries no data; equality depends only on the type, so any two instances
 * match, including the shared instance.
 */
package app.fasting.event;

public final class OnChangeStartFastingClicked extends ScreenEvent {
    public static final OnChangeStartFastingClicked instance = new OnChangeStartFastingClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails this instanceof test, so the method returns false.
        if (!(o instanceof OnChangeStartFastingClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // One constant for all instances, as equals requires.
        return 1994586421;
    }

    @Override
    public final String toString() {
        return "OnChangeStartFastingClicked";
    }
}
