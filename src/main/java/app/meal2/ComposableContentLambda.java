/*
 * Renders meal content for a MealState and a Function1 callback in one of two ways, chosen by
 * kind. The constructor fixes kind: the (Function1, int, MealState) constructor sets 0 and the
 * (MealState, Function1, int) constructor sets 1. invoke reads its two arguments as a w0.n_2 and
 * an int and passes them to renderContent. Kind 0 builds a screen through
 * CoroutineUtils.screenWithTopBar whose body wraps a MealScreenLambda. Kind 1 hands everything to
 * ViewBindings.mealContent.
 */
package app.meal2;

import app.core.RenderHelpers;
import app.ui.events.MealState;
import app.ui.views.ViewBindings;

import coroutine.core.CoroutineUtils;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rn.e0_2;

public final class ComposableContentLambda extends r_2 implements Function2 {

    public final int kind;
    public final Function1 content;
    public final int flags;
    public final MealState owner;

    public ComposableContentLambda(Function1 function1, int i, MealState mealState) {
        super(2);
        this.kind = 0;
        this.content = function1;
        this.flags = i;
        this.owner = mealState;
    }

    public ComposableContentLambda(MealState mealState, Function1 function1, int i) {
        super(2);
        this.kind = 1;
        this.owner = mealState;
        this.content = function1;
        this.flags = i;
    }

    public final void renderContent(w0.n_2 composer, int i) {
        int kind = this.kind;
        Function1 function1 = this.content;
        MealState mealState = this.owner;
        int flags = this.flags;
        switch (kind) {
            case 0:
                // The P() branch is taken only when the masked bits equal 2 and B() returns true;
                // with i = 6, 6 & 11 is 2, so B() decides, while with i = 3, 3 & 11 is 3 and the
                // body runs.
                if ((i & 11) != 2 || !((w0.r_2) composer).B()) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    composerImpl.V(1157296644);
                    boolean g = composerImpl.g(function1);
                    Object K = composerImpl.K();
                    // A new rememberPlaceholder result replaces K when g reports true for
                    // function1 or K equals w0.m_2.d; otherwise the K read back is reused.
                    if (g || K == w0.m_2.d) {
                        K = RenderHelpers.rememberPlaceholder(11, function1, composerImpl);
                    }
                    composerImpl.t(false);
                    // The title is an empty string and K, cast to Function0, is the second
                    // argument; the body is a MealScreenLambda created with kind 0.
                    CoroutineUtils.screenWithTopBar(
                            "",
                            (Function0) K,
                            null,
                            null,
                            0L,
                            0L,
                            e0_2.F(
                                    composerImpl,
                                    -1383708746,
                                    new MealScreenLambda(mealState, function1, flags, 0)
                            ),
                            composerImpl,
                            1572870,
                            60
                    );
                    return;
                }
                ((w0.r_2) composer).P();
                return;
            default:
                // flags | 1 sets the lowest bit before w0.t_2.m gets the value, so flags 6 becomes
                // 7 and flags 7 stays 7.
                ViewBindings.mealContent(
                        mealState,
                        function1,
                        composer,
                        w0.t_2.m(flags | 1)
                );
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call; renderContent does the work that depends on kind.
        switch (this.kind) {
            case 0:
                renderContent((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            default:
                renderContent((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
        }
    }
}
