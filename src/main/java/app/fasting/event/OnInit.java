/*
 * A data-free screen event; equality depends only on the type, so any instance equals the shared
 * one.
 */
package app.fasting.event;

public final class OnInit extends ScreenEvent {
    public static final OnInit instance = new OnInit();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other types return false here.
        if (!(o instanceof OnInit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same constant for all instances, matching equals.
        return 658920692;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
