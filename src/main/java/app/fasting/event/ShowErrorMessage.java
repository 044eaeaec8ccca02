/*
 * A screen effect with no payload; equality is by type only, so every instance equals the shared
 * one.
 */
package app.fasting.event;

public final class ShowErrorMessage extends ScreenEffect {
    public static final ShowErrorMessage instance = new ShowErrorMessage();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also turns away null.
        if (!(o instanceof ShowErrorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance returns this constant, consistent with equals.
        return -1567478382;
    }

    @Override
    public final String toString() {
        return "ShowErrorMessage";
    }
}
