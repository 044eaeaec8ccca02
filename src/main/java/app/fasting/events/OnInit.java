/*
 * Field-free CalendarEvent singleton with type-based equality and a fixed hashCode; it never
 * equals the OnInit in app.fasting.plans.
 */
package app.fasting.events;

public final class OnInit extends CalendarEvent {
    public static final OnInit INSTANCE = new OnInit();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnInit;
    }

    @Override
    public final int hashCode() {
        return -1294824342;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
