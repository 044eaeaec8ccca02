/*
 * A data-free screen effect whose instances all compare equal, because equals checks only the
 * type.
 */
package app.fasting.event;

public final class ShowNetworkErrorMessage extends ScreenEffect {
    public static final ShowNetworkErrorMessage instance = new ShowNetworkErrorMessage();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument or another type fails here and gives false.
        if (!(o instanceof ShowNetworkErrorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same constant for each instance, so equal objects share a hash.
        return 1799939610;
    }

    @Override
    public final String toString() {
        return "ShowNetworkErrorMessage";
    }
}
