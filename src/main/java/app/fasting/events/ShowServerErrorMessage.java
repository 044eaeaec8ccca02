/*
 * Field-free CalendarEffect singleton; any two instances are equal, share one fixed hash, and
 * print as the bare class name.
 */
package app.fasting.events;

public final class ShowServerErrorMessage extends CalendarEffect {
    public static final ShowServerErrorMessage INSTANCE = new ShowServerErrorMessage();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShowServerErrorMessage;
    }

    @Override
    public final int hashCode() {
        return 1602873855;
    }

    @Override
    public final String toString() {
        return "ShowServerErrorMessage";
    }
}
