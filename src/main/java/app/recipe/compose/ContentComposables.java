package app.recipe.compose;

public abstract class ContentComposables {

    public static final e1.c_2 wComposable;

    static {
        // Wrapped once at class load, with a key distinct from the preview lambdas.
        RecipeSectionLambda spacer = RecipeSectionLambda.spacerItem;
        wComposable = new e1.c_2(spacer, false, 1908790116);
    }
}
