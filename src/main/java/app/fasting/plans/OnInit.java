/*
 * Field-free FastingEvent singleton with type-based equality and a fixed hashCode; it never equals
 * the OnInit in app.fasting.events.
 */
package app.fasting.plans;

public final class OnInit extends FastingEvent {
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
        return 2054903232;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
