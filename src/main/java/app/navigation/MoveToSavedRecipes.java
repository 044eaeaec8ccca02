/*
 * A navigation effect without data, meant to be used through INSTANCE; any two MoveToSavedRecipes
 * objects compare equal, and each returns the same constant hash code and name.
 */
package app.navigation;

public final class MoveToSavedRecipes extends NavigationEvent {

    public static final MoveToSavedRecipes INSTANCE = new MoveToSavedRecipes();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoveToSavedRecipes)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -81791892;
    }

    @Override
    public String toString() {
        return "MoveToSavedRecipes";
    }
}
