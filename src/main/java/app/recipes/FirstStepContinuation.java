package app.recipes;

public final class FirstStepContinuation extends cn.c_2 {
    public int label;
    public Object result;
    public final RecipeDetailsLoader owner;

    public FirstStepContinuation(RecipeDetailsLoader recipeDetailsLoader, an.c_2 continuation) {
        super(continuation);
        this.owner = recipeDetailsLoader;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so loadRecipeDetails reuses it instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRecipeDetails(0, this);
    }
}
