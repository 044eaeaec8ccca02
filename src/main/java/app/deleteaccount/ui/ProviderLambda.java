/*
 * Wraps a no-argument function together with a classId that decides how invoke treats the
 * function's result. Ids 2, 14, 15, 18, 22 and 24 go to runAction, as does any id missing from
 * invoke's switch, such as a negative or a value above 24; runAction calls the function and
 * returns Unit. All other ids go to getOwner, which returns the function's result cast to
 * ViewModelStoreOwner. The function is called exactly once per invoke on either path.
 */
package app.deleteaccount.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements Function0 {
    /**
     * Chooses the owner path or the action path in invoke; it does not change which function is
     * called.
     */
    public final int classId;
    /**
     * Called on both paths; for owner ids it must produce a ViewModelStoreOwner.
     */
    public final Function0 function;

    public ProviderLambda(int classId, Function0 function) {
        super(0);
        this.classId = classId;
        this.function = function;
    }

    /**
     * Every branch, default included, calls the function and casts its result, so id 23, which has
     * no case here, gets the same result as the listed ids. A function that returns anything other
     * than a ViewModelStoreOwner throws ClassCastException.
     */
    public final ViewModelStoreOwner getOwner() {
        int classId = this.classId;
        Function0 function = this.function;
        switch (classId) {
            case 0:
                return (ViewModelStoreOwner) function.invoke();
            case 1:
                return (ViewModelStoreOwner) function.invoke();
            case 3:
                return (ViewModelStoreOwner) function.invoke();
            case 4:
                return (ViewModelStoreOwner) function.invoke();
            case 5:
                return (ViewModelStoreOwner) function.invoke();
            case 6:
                return (ViewModelStoreOwner) function.invoke();
            case 7:
                return (ViewModelStoreOwner) function.invoke();
            case 8:
                return (ViewModelStoreOwner) function.invoke();
            case 9:
                return (ViewModelStoreOwner) function.invoke();
            case 10:
                return (ViewModelStoreOwner) function.invoke();
            case 11:
                return (ViewModelStoreOwner) function.invoke();
            case 12:
                return (ViewModelStoreOwner) function.invoke();
            case 13:
                return (ViewModelStoreOwner) function.invoke();
            case 16:
                return (ViewModelStoreOwner) function.invoke();
            case 17:
                return (ViewModelStoreOwner) function.invoke();
            case 19:
                return (ViewModelStoreOwner) function.invoke();
            case 20:
                return (ViewModelStoreOwner) function.invoke();
            case 21:
                return (ViewModelStoreOwner) function.invoke();
            default:
                return (ViewModelStoreOwner) function.invoke();
        }
    }

    /**
     * All branches call the function and drop its result, so the caller sees only Unit.
     */
    public final void runAction() {
        int classId = this.classId;
        Function0 function = this.function;
        switch (classId) {
            case 2:
                function.invoke();
                return;
            case 14:
                function.invoke();
                return;
            case 15:
                function.invoke();
                return;
            case 18:
                function.invoke();
                return;
            case 22:
                function.invoke();
                return;
            case 24:
                function.invoke();
                return;
            default:
                function.invoke();
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Example: classId 7 returns the owner from getOwner, while classId 14 or 30 runs the
        // function through runAction and returns Unit.
        switch (classId) {
            case 0:
                return getOwner();
            case 1:
                return getOwner();
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                return getOwner();
            case 4:
                return getOwner();
            case 5:
                return getOwner();
            case 6:
                return getOwner();
            case 7:
                return getOwner();
            case 8:
                return getOwner();
            case 9:
                return getOwner();
            case 10:
                return getOwner();
            case 11:
                return getOwner();
            case 12:
                return getOwner();
            case 13:
                return getOwner();
            case 14:
                runAction();
                return Unit.INSTANCE;
            case 15:
                runAction();
                return Unit.INSTANCE;
            case 16:
                return getOwner();
            case 17:
                return getOwner();
            case 18:
                runAction();
                return Unit.INSTANCE;
            case 19:
                return getOwner();
            case 20:
                return getOwner();
            case 21:
                return getOwner();
            case 22:
                runAction();
                return Unit.INSTANCE;
            case 23:
                return getOwner();
            case 24:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
