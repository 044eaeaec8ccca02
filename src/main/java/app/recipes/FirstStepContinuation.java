/*
 * Resume object for RecipeDetailsLoader.loadRecipeDetails. invokeSuspend stores its argument in
 * result, sets label's sign bit while keeping its lower bits, and calls that method again with
 * itself.
 */
package app.recipes;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final RecipeDetailsLoader owner;

    public FirstStepContinuation(RecipeDetailsLoader recipeDetailsLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = recipeDetailsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRecipeDetails(0, this);
    }
}
