/*
 * Field-free CalendarEffect singleton; equals accepts any instance of this class and hashCode is a
 * fixed constant, so all instances act as INSTANCE.
 */
package app.fasting.events;

public final class ShowNoConnectionErrorMessage extends CalendarEffect {
    public static final ShowNoConnectionErrorMessage INSTANCE = new ShowNoConnectionErrorMessage();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShowNoConnectionErrorMessage;
    }

    @Override
    public final int hashCode() {
        return 1495779963;
    }

    @Override
    public final String toString() {
        return "ShowNoConnectionErrorMessage";
    }
}
