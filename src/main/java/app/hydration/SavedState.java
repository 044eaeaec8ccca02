/*
 * Singleton SyncState with class-based equality and a constant hash. Its text, Saved, matches
 * SavedRecord's, but the two are distinct types and never compare equal.
 */
package app.hydration;

public final class SavedState extends SyncState {

    public static final SavedState INSTANCE = new SavedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -713480428;
    }

    @Override
    public final String toString() {
        return "Saved";
    }
}
