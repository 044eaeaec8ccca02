/*
 * Holds one composable lambda, wComposable, built once at class load around the spacer item of
 * RecipeSectionLambda.
 */
package app.recipe.compose;

public abstract class ContentComposables {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl wComposable;

    static {
        RecipeSectionLambda spacer = RecipeSectionLambda.spacerItem;
        wComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1908790116, false, spacer);
    }
}
