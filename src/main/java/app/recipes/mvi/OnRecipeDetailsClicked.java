/*
 * View event that carries the id of one recipe and is compared by that id alone.
 */
package app.recipes.mvi;

public final class OnRecipeDetailsClicked extends ViewEvent {
    public final int recipeId;

    public OnRecipeDetailsClicked(int recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two events are equal only when their recipeId values match; objects of any other
            // type are never equal.
            if (obj instanceof OnRecipeDetailsClicked && this.recipeId == ((OnRecipeDetailsClicked) obj).recipeId) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so recipeId 42 hashes to 42.
        return Integer.hashCode(this.recipeId);
    }

    @Override
    public final String toString() {
        // For recipeId 42 this builds "OnRecipeDetailsClicked(recipeId=42)".
        return new StringBuilder("OnRecipeDetailsClicked(recipeId=").append(this.recipeId).append(")").toString();
    }
}
