package app.recipe.compose;

/** Preview Composables */
public abstract class PreviewComposables {

    public static final e1.c_2 backIconLambda;
    public static final e1.c_2 firstLambda;
    public static final e1.c_2 secondLambda;
    public static final e1.c_2 thirdLambda;

    static {
        // Each lambda is wrapped once at class load with its own fixed integer key, so every
        // caller gets the same instance.
        PreviewLambda backIcon = PreviewLambda.backIconVariant;
        backIconLambda = new e1.c_2(backIcon, false, 580675914);

        RecipeSectionLambda ingredients = RecipeSectionLambda.ingredientsItem;
        firstLambda = new e1.c_2(ingredients, false, 631139299);

        RecipeSectionLambda ingredientsHeader = RecipeSectionLambda.ingredientsHeaderItem;
        secondLambda = new e1.c_2(ingredientsHeader, false, -1149777812);

        RecipeSectionLambda instructionsHeader = RecipeSectionLambda.instructionsHeaderItem;
        thirdLambda = new e1.c_2(instructionsHeader, false, -221216413);
    }
}
