/*
 * Stateless screen event printed as TryNowClicked and shared through the instance singleton.
 */
package app.navigation4;

public final class TryNowClickedEvent extends ScreenEvent {

    public static final TryNowClickedEvent instance = new TryNowClickedEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only TryNowClickedEvent objects pass, and any two of them are
        // equal with one fixed hash.
        if (!(obj instanceof TryNowClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -564914160;
    }

    @Override
    public final String toString() {
        return "TryNowClicked";
    }
}
