/*
 * View event with no data, exposed through the shared instance.
 */
package app.recipes.mvi;

public final class OnOpenRecipesClicked extends ViewEvent {
    public static final OnOpenRecipesClicked instance = new OnOpenRecipesClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // All instances compare equal because there is no state, so the hash must stay
            // constant.
            return (obj instanceof OnOpenRecipesClicked) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -106420236;
    }

    @Override
    public final String toString() {
        return "OnOpenRecipesClicked";
    }
}
