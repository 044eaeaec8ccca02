/*
 * Field-free FastingEvent singleton; equals accepts any OnBackClicked and hashCode is a fixed
 * constant, so all instances act as INSTANCE.
 */
package app.fasting.plans;

public final class OnBackClicked extends FastingEvent {
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnBackClicked;
    }

    @Override
    public final int hashCode() {
        return -1168416690;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
