/*
 * Stateless navigation event printed as OnNavBack and shared through the instance singleton.
 */
package app.navigation4;

public final class NavBackEvent extends NavigationEvent {

    public static final NavBackEvent instance = new NavBackEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only NavBackEvent objects pass, and any two of them are equal
        // with one fixed hash.
        if (!(obj instanceof NavBackEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -537085544;
    }

    @Override
    public final String toString() {
        return "OnNavBack";
    }
}
