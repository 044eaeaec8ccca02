/*
 * Captures the arguments of one of two composable calls and replays the call when invoked with a
 * Composer and an int. Mode 0 calls ImageComposables.image and mode 1 calls
 * BundlingScreens.FastingPager. The two constructors put different types into the shared slots,
 * and render casts them back for the chosen call. It passes the changed mask with bit 0 set and
 * the defaults mask as stored.
 */
package animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import callbacks.Action;
import callbacks.InsetsCallback;
import functional.AnyFunction;
import images.ImageComposables;
import lambda.BaseLambda;
import modifier.Alignment;
import ui.modifier.Modifier2;
import app.lesson.WebPageReaderState;
import runtime.Composer;
import runtime.ComposerFlags;
import app.ui.BundlingScreens;

public final class ComposeContentLambda extends BaseLambda implements Function2 {
    /**
     * The second constructor sets this to 0 and the first sets it to 1; any non-zero value takes
     * the FastingPager branch.
     */
    public final int mode;
    public final Object target;
    /**
     * firstFunction, secondValue, thirdValue and lastFunction change type with mode. For example,
     * firstFunction holds a Function0 in mode 1 but a Function1 in mode 0, so each slot must keep
     * the type that its render branch casts to.
     */
    public final AnyFunction firstFunction;
    public final Object secondValue;
    public final Function1 function;
    public final Object thirdValue;
    public final AnyFunction lastFunction;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaults;

    public ComposeContentLambda(WebPageReaderState webPageReaderState, Function0 function0, Function0 function02,
            Function1 function1, Action action, Function2 function2, Modifier2 modifier2, int changed, int defaults) {
        super(2);
        this.mode = 1;
        this.target = webPageReaderState;
        this.firstFunction = function0;
        this.secondValue = function02;
        this.function = function1;
        this.thirdValue = action;
        this.lastFunction = function2;
        this.modifier = modifier2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The first argument is stored untyped and passed straight to image.
     */
    public ComposeContentLambda(Object obj, Modifier2 modifier2, Function1 function1, Alignment alignment, String str,
            Function1 function12, InsetsCallback insetsCallback, int changed, int defaults) {
        super(2);
        this.mode = 0;
        this.target = obj;
        this.modifier = modifier2;
        this.function = function1;
        this.secondValue = alignment;
        this.thirdValue = str;
        this.firstFunction = function12;
        this.lastFunction = insetsCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The int parameter is ignored; every input comes from the fields captured at construction.
     */
    public final void render(Composer composer, int i) {
        int mode = this.mode;
        int changedFlags = this.changed;
        AnyFunction lastFunction = this.lastFunction;
        Object thirdValue = this.thirdValue;
        Object secondValue = this.secondValue;
        AnyFunction firstFunction = this.firstFunction;
        switch (mode) {
            case 0:
                // Arguments reach image in the same order the second constructor received them,
                // even though they sit in differently named slots.
                ImageComposables.image(this.target, this.modifier, this.function, (Alignment) secondValue,
                        (String) thirdValue, (Function1) firstFunction, (InsetsCallback) lastFunction, composer,
                        ComposerFlags.updateChangedFlags(changedFlags | 1), this.defaults);
                return;
            default:
                // In mode 1 the two Function0 values sit in firstFunction and secondValue, and
                // both reach FastingPager in constructor order.
                BundlingScreens.FastingPager((WebPageReaderState) this.target, (Function0) firstFunction,
                        (Function0) secondValue, this.function, (Action) thirdValue, (Function2) lastFunction,
                        this.modifier, composer, ComposerFlags.updateChangedFlags(changedFlags | 1), this.defaults);
                return;
        }
    }
}
