/*
 * Resume object for SavedRecipesLoader.loadSavedRecipes. invokeSuspend stores its argument in
 * result, sets label's sign bit while keeping its lower bits, and calls loadSavedRecipes again
 * with itself.
 */
package app.recipes;

public final class ThirdStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final SavedRecipesLoader owner;

    public ThirdStepContinuation(SavedRecipesLoader savedRecipesLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = savedRecipesLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSavedRecipes(this);
    }
}
