/*
 * View effect with no data, exposed through the shared instance.
 */
package app.recipes.mvi;

public final class MoveToRecipeList extends ViewEffect {
    public static final MoveToRecipeList instance = new MoveToRecipeList();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality depends only on type, so all instances are equal, which matches the
            // constant hashCode.
            return (obj instanceof MoveToRecipeList) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -461003016;
    }

    @Override
    public final String toString() {
        return "MoveToRecipeList";
    }
}
