package app.recipes;

public final class ThirdStepContinuation extends cn.c_2 {
    public int label;
    public Object result;
    public final SavedRecipesLoader owner;

    public ThirdStepContinuation(SavedRecipesLoader savedRecipesLoader, an.c_2 continuation) {
        super(continuation);
        this.owner = savedRecipesLoader;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed frame, so loadSavedRecipes continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSavedRecipes(this);
    }
}
