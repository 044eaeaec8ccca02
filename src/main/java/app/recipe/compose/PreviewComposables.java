/*
 * Builds four composable lambdas once at class load. One wraps the back-icon variant of
 * PreviewLambda and three wrap RecipeSectionLambda items. Each ComposableLambdaImpl gets its own
 * int key and false as its tracking flag.
 */
package app.recipe.compose;

/** Preview Composables */
public abstract class PreviewComposables {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backIconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda;

    static {
        PreviewLambda backIcon = PreviewLambda.backIconVariant;
        backIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(580675914, false, backIcon);

        RecipeSectionLambda ingredients = RecipeSectionLambda.ingredientsItem;
        // Despite the ordinal names, firstLambda wraps the ingredients item, secondLambda the
        // ingredients header, and thirdLambda the instructions header.
        firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(631139299, false, ingredients);

        RecipeSectionLambda ingredientsHeader = RecipeSectionLambda.ingredientsHeaderItem;
        secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1149777812, false, ingredientsHeader);

        RecipeSectionLambda instructionsHeader = RecipeSectionLambda.instructionsHeaderItem;
        thirdLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-221216413, false, instructionsHeader);
    }
}
