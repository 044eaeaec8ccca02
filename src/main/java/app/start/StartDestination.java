/*
 * Singleton navigation destination. Equality is by type, so any StartDestination equals INSTANCE;
 * the hash is a fixed constant and toString gives "Start".
 */
package app.start;

public final class StartDestination extends NavDestination {

    public static final StartDestination INSTANCE = new StartDestination();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof StartDestination) && true;
    }

    @Override
    public final int hashCode() {
        return 1981133791;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
