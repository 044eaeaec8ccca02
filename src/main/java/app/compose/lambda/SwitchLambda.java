/*
 * Adapts a zero-argument factory into a function whose result depends on kind. Either the factory
 * runs only for its side effects and Unit.INSTANCE is returned, or its result is returned as a
 * ViewModelStoreOwner. invoke is the single entry point, and runBlock and resolveStore each call
 * factory once per use, so nothing is cached between calls.
 */
package app.compose.lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchLambda extends Lambda implements Function0 {

    public final Function0 factory;
    /**
     * Kinds 0, 7, 13, 14 and 15 select runBlock; every other value, including negatives and
     * anything above 28, selects resolveStore. For example, kind 12 returns the factory's owner,
     * while kind 13 returns Unit.INSTANCE.
     */
    public final int kind;

    public SwitchLambda(int kind, Function0 factory) {
        super(0);
        this.kind = kind;
        this.factory = factory;
    }

    /**
     * Discards whatever factory returns, so no cast is done and a result of any type is accepted.
     */
    public void runBlock() {
        factory.invoke();
    }

    public ViewModelStoreOwner resolveStore() {
        // A result that is not an ViewModelStoreOwner throws ClassCastException. A null result is passed through
        // as null.
        return (ViewModelStoreOwner) factory.invoke();
    }

    /**
     * Each invoke makes a new factory call, so two calls may yield different owners.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                runBlock();
                return Unit.INSTANCE;
            case 1:
                return resolveStore();
            case 2:
                return resolveStore();
            case 3:
                return resolveStore();
            case 4:
                return resolveStore();
            case 5:
                return resolveStore();
            case 6:
                return resolveStore();
            case 7:
                runBlock();
                return Unit.INSTANCE;
            case 8:
                return resolveStore();
            case 9:
                return resolveStore();
            case 10:
                return resolveStore();
            case 11:
                return resolveStore();
            case 12:
                return resolveStore();
            case 13:
                runBlock();
                return Unit.INSTANCE;
            case 14:
                runBlock();
                return Unit.INSTANCE;
            case 15:
                runBlock();
                return Unit.INSTANCE;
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
                return resolveStore();
            case 26:
                return resolveStore();
            case 27:
                return resolveStore();
            case 28:
                return resolveStore();
            default:
                return resolveStore();
        }
    }

}
