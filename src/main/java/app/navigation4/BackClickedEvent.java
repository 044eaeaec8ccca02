/*
 * Stateless screen event printed as OnBackClicked and shared through the instance singleton.
 */
package app.navigation4;

public final class BackClickedEvent extends ScreenEvent {

    public static final BackClickedEvent instance = new BackClickedEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only BackClickedEvent objects pass, and any two of them are equal
        // with one fixed hash.
        if (!(obj instanceof BackClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1770787173;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
