/*
 * Stateless screen event printed as OnScreenLoad and shared through the instance singleton.
 */
package app.navigation4;

public final class ScreenLoadEvent extends ScreenEvent {

    public static final ScreenLoadEvent instance = new ScreenLoadEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only ScreenLoadEvent objects pass, and any two of them are equal
        // with one fixed hash.
        if (!(obj instanceof ScreenLoadEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1315363501;
    }

    @Override
    public final String toString() {
        return "OnScreenLoad";
    }
}
