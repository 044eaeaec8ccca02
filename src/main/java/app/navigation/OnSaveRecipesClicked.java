/*
 * A screen event for the saved-recipes click, carrying no data and used through INSTANCE; any two
 * instances are equal and return the same fixed hash code.
 */
package app.navigation;

public final class OnSaveRecipesClicked extends ScreenEvent {

    public static final OnSaveRecipesClicked INSTANCE = new OnSaveRecipesClicked();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnSaveRecipesClicked)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1771448457;
    }

    @Override
    public String toString() {
        return "OnSaveRecipesClicked";
    }
}
