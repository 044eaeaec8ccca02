/*
 * Fasting event with no data, shared through INSTANCE, which is created when the class loads. Any
 * two instances compare equal, and the hash and the text form are constants.
 */
package app.fasting.mvi;

public final class OnInit extends FastingEvent {
    public static final OnInit INSTANCE;

    static {
        INSTANCE = new OnInit();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnInit)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 2030144657;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
