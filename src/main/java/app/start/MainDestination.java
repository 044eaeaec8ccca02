/*
 * Singleton navigation destination. Equality is by type, so any MainDestination equals INSTANCE;
 * the hash is a fixed constant and toString gives "Main".
 */
package app.start;

public final class MainDestination extends NavDestination {

    public static final MainDestination INSTANCE = new MainDestination();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MainDestination) && true;
    }

    @Override
    public final int hashCode() {
        return -906120548;
    }

    @Override
    public final String toString() {
        return "Main";
    }
}
