/*
 * A navigation effect that carries no data and is meant to be used through INSTANCE; any two
 * MoveToProfile objects are equal, and each returns one fixed hash code.
 */
package app.navigation;

public final class MoveToProfile extends NavigationEvent {

    public static final MoveToProfile INSTANCE = new MoveToProfile();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoveToProfile)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1606814875;
    }

    @Override
    public String toString() {
        return "MoveToProfile";
    }
}
