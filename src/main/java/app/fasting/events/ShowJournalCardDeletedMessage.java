/*
 * Field-free CalendarEffect singleton; any two instances are equal and share one fixed hash, and
 * toString returns the bare class name.
 */
package app.fasting.events;

public final class ShowJournalCardDeletedMessage extends CalendarEffect {
    public static final ShowJournalCardDeletedMessage INSTANCE = new ShowJournalCardDeletedMessage();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShowJournalCardDeletedMessage;
    }

    @Override
    public final int hashCode() {
        return -1248605288;
    }

    @Override
    public final String toString() {
        return "ShowJournalCardDeletedMessage";
    }
}
