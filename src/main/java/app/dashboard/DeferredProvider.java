/*
 * Wraps a Function0 and, when invoked, runs it either to get a ViewModelStoreOwner or only for its
 * side effect, with kind choosing which. invoke routes each kind to resolveStore or runAction.
 * resolveStore invokes and casts factory in every branch. runAction invokes it in every branch,
 * and only kind 5 allows a null factory. For example, kind 12 goes invoke, then resolveStore, then
 * a cast to ViewModelStoreOwner, while kind 5 with a null factory returns Unit.INSTANCE and does
 * nothing.
 */
package app.dashboard;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind selects one of two behaviours: returning the factory's result as an ViewModelStoreOwner store, or running
 * the factory and returning Unit.INSTANCE.
 */
public final class DeferredProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Called on every invoke. Only kind 5 allows it to be null; every other kind dereferences it.
     */
    public final Function0 factory;
    /**
     * Fixed at construction. Values outside 0-28 take the action path in invoke and so return
     * Unit.INSTANCE.
     */
    public final int kind;

    public DeferredProvider(int kind, Function0 function) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.factory = function;
    }

    /**
     * Every branch invokes factory and casts, so a non-null result that is not an ViewModelStoreOwner throws
     * ClassCastException. Kind 27 reaches the default branch.
     */
    public final ViewModelStoreOwner resolveStore() {
        int i = this.kind;
        Function0 factory = this.factory;
        switch (i) {
            case 0:
                return (ViewModelStoreOwner) factory.invoke();
            case 1:
                return (ViewModelStoreOwner) factory.invoke();
            case 2:
                return (ViewModelStoreOwner) factory.invoke();
            case 6:
                return (ViewModelStoreOwner) factory.invoke();
            case 8:
                return (ViewModelStoreOwner) factory.invoke();
            case 9:
                return (ViewModelStoreOwner) factory.invoke();
            case 10:
                return (ViewModelStoreOwner) factory.invoke();
            case 12:
                return (ViewModelStoreOwner) factory.invoke();
            case 13:
                return (ViewModelStoreOwner) factory.invoke();
            case 14:
                return (ViewModelStoreOwner) factory.invoke();
            case 15:
                return (ViewModelStoreOwner) factory.invoke();
            case 16:
                return (ViewModelStoreOwner) factory.invoke();
            case 17:
                return (ViewModelStoreOwner) factory.invoke();
            case 18:
                return (ViewModelStoreOwner) factory.invoke();
            case 19:
                return (ViewModelStoreOwner) factory.invoke();
            case 20:
                return (ViewModelStoreOwner) factory.invoke();
            case 21:
                return (ViewModelStoreOwner) factory.invoke();
            case 22:
                return (ViewModelStoreOwner) factory.invoke();
            case 23:
                return (ViewModelStoreOwner) factory.invoke();
            case 24:
                return (ViewModelStoreOwner) factory.invoke();
            // Besides 27, any unlisted value that reached this method would also invoke and cast.
            default:
                return (ViewModelStoreOwner) factory.invoke();
        }
    }

    public final void runAction() {
        int i = this.kind;
        Function0 factory = this.factory;
        switch (i) {
            case 3:
                factory.invoke();
                return;
            case 4:
                factory.invoke();
                return;
            case 5:
                // This is the only null check on factory. A null factory makes kind 5 return
                // without effect.
                if (factory != null) {
                    factory.invoke();
                    return;
                }
                return;
            case 7:
                factory.invoke();
                return;
            case 11:
                factory.invoke();
                return;
            case 25:
                factory.invoke();
                return;
            case 26:
                factory.invoke();
                return;
            case 28:
                factory.invoke();
                return;
            // Reached by any kind not listed above, including values below 0 or above 28 that
            // invoke's default branch routes here.
            default:
                factory.invoke();
        }
    }

    @Override
    public final Object invoke() {
        // Store kinds are 0-2, 6, 8-10, 12-24 and 27. Action kinds are 3-5, 7, 11, 25, 26 and 28,
        // and they return Unit.INSTANCE. A new kind must be listed here.
        switch (this.kind) {
            case 0:
                return resolveStore();
            case 1:
                return resolveStore();
            case 2:
                return resolveStore();
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                runAction();
                return Unit.INSTANCE;
            case 5:
                runAction();
                return Unit.INSTANCE;
            case 6:
                return resolveStore();
            case 7:
                runAction();
                return Unit.INSTANCE;
            case 8:
                return resolveStore();
            case 9:
                return resolveStore();
            case 10:
                return resolveStore();
            case 11:
                runAction();
                return Unit.INSTANCE;
            case 12:
                return resolveStore();
            case 13:
                return resolveStore();
            case 14:
                return resolveStore();
            case 15:
                return resolveStore();
            case 16:
                return resolveStore();
            case 17:
                return resolveStore();
            case 18:
                return resolveStore();
            case 19:
                return resolveStore();
            case 20:
                return resolveStore();
            case 21:
                return resolveStore();
            case 22:
                return resolveStore();
            case 23:
                return resolveStore();
            case 24:
                return resolveStore();
            case 25:
                runAction();
                return Unit.INSTANCE;
            case 26:
                runAction();
                return Unit.INSTANCE;
            case 27:
                return resolveStore();
            case 28:
                runAction();
                return Unit.INSTANCE;
            // An unlisted kind such as -1 or 29 runs the factory and returns Unit.INSTANCE. A
            // store kind added without its own case here therefore returns Unit.INSTANCE instead
            // of the owner.
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
