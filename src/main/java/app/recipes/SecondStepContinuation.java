/*
 * Resume object for RecipePageLoader.loadRecipePage. invokeSuspend stores its argument in result,
 * sets label's sign bit while keeping its lower bits, and calls loadRecipePage again with itself.
 */
package app.recipes;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final RecipePageLoader owner;

    public SecondStepContinuation(RecipePageLoader recipePageLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = recipePageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRecipePage(null, 0, this);
    }
}
