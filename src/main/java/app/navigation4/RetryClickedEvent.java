/*
 * Stateless screen event printed as OnRetryClicked and shared through the instance singleton.
 */
package app.navigation4;

public final class RetryClickedEvent extends ScreenEvent {

    public static final RetryClickedEvent instance = new RetryClickedEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only RetryClickedEvent objects pass, and any two of them are
        // equal with one fixed hash.
        if (!(obj instanceof RetryClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1399999706;
    }

    @Override
    public final String toString() {
        return "OnRetryClicked";
    }
}
