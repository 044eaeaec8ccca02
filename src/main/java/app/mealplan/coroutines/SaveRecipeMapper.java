/*
 * Function reference that adapts the OnRecipeSaveUpdate constructor to a call with two arguments.
 * It wraps the SaveResult in a new event and ignores the continuation.
 */
package app.mealplan.coroutines;

import app.calendar.events.OnRecipeSaveUpdate;
import kotlin.jvm.functions.Function2;
import app.recipe2.SaveResult;

public final class SaveRecipeMapper extends kotlin.jvm.internal.AdaptedFunctionReference implements Function2 {
    /**
     * The owner class, the signature string and flag 4 describe the referenced constructor; invoke
     * does not read them.
     */
    public static final SaveRecipeMapper INSTANCE = new SaveRecipeMapper(2, OnRecipeSaveUpdate.class,
            "<init>(Ltech/torravel/fastingapp/domain/model/recipes/SaveRecipeUpdateStatus;)V");

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        SaveResult status = (SaveResult)p1;
        // Cast but never used; the event is built without suspending.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p2;
        return new OnRecipeSaveUpdate(status);
    }

    public SaveRecipeMapper(int arity, Class owner, String signature) {
        super(arity, owner, "<init>", signature, 4);
    }
}
