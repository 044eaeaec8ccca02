/*
 * Keeps a suspended RecipeSyncInteractor.refreshRecipes call resumable, with an int index, a List
 * and the interactor kept across a suspension while the items are processed.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListContinuation extends ContinuationImpl {
    public int index;
    public List items;
    public final RecipeSyncInteractor owner;
    public Object result;
    public RecipeSyncInteractor savedOwner;
    public int label;

    public ListContinuation(RecipeSyncInteractor recipeSyncInteractor, Continuation continuation) {
        super(continuation);
        this.owner = recipeSyncInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks a resume, so refreshRecipes continues from the
        // stored index and list rather than from the arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshRecipes(null, 0, this);
    }
}
