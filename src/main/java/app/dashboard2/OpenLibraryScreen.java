/*
 * Stateless tab effect, a TabAction and so an Effect, used through INSTANCE, with type-only
 * equality and a constant hash that agrees with it.
 */
package app.dashboard2;

public final class OpenLibraryScreen extends TabAction {
    public static final OpenLibraryScreen INSTANCE = new OpenLibraryScreen();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenLibraryScreen)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return -1866805449;
    }
    
    @Override
    public String toString() {
        return "OpenLibraryScreen";
    }
}
