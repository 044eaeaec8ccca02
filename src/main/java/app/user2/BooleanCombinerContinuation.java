/*
 * Coroutine lambda that merges two boolean inputs into one Boolean, fit for use as a
 * three-argument combine transform that takes both values and a continuation. The mode chosen at
 * construction picks the operator: modes 0, 1 and any value of 3 or more compute AND, while mode 2
 * computes OR. A call goes invoke, then combine, which copies the inputs into a new instance, then
 * invokeSuspend, which reads them back and returns the result without suspending.
 */
package app.user2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanCombinerContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int mode;
    /**
     * Inputs are kept on the instance because invokeSuspend takes no arguments apart from the
     * resume value.
     */
    public boolean left;
    public boolean right;

    public BooleanCombinerContinuation(int i, Continuation continuation) {
        super(3, continuation);
        this.mode = i;
    }

    /**
     * A new instance per call keeps left and right apart across concurrent or repeated calls. Any
     * mode above 2 goes to the last branch, which builds mode 3; since mode 3 also uses the
     * default branch in invokeSuspend, the result is still AND.
     */
    public final Object combine(boolean z, boolean z2, Continuation continuation) {
        int i = this.mode;
        if (i == 0) {
            BooleanCombinerContinuation booleanCombinerContinuation = new BooleanCombinerContinuation(0, continuation);
            booleanCombinerContinuation.left = z;
            booleanCombinerContinuation.right = z2;
            return booleanCombinerContinuation.invokeSuspend(Unit.INSTANCE);
        } else if (i == 1) {
            BooleanCombinerContinuation booleanCombinerContinuation2 = new BooleanCombinerContinuation(1, continuation);
            booleanCombinerContinuation2.left = z;
            booleanCombinerContinuation2.right = z2;
            return booleanCombinerContinuation2.invokeSuspend(Unit.INSTANCE);
        } else if (i == 2) {
            BooleanCombinerContinuation booleanCombinerContinuation3 = new BooleanCombinerContinuation(2, continuation);
            booleanCombinerContinuation3.left = z;
            booleanCombinerContinuation3.right = z2;
            return booleanCombinerContinuation3.invokeSuspend(Unit.INSTANCE);
        } else {
            BooleanCombinerContinuation booleanCombinerContinuation4 = new BooleanCombinerContinuation(3, continuation);
            booleanCombinerContinuation4.left = z;
            booleanCombinerContinuation4.right = z2;
            return booleanCombinerContinuation4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                // The unboxing casts throw on a null or non-Boolean argument, and each branch does
                // the same thing.
                return combine(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), (Continuation) obj3);
            case 1:
                return combine(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), (Continuation) obj3);
            case 2:
                return combine(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), (Continuation) obj3);
            default:
                return combine(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), (Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        switch (this.mode) {
            case 0:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure carried by the resume value before the inputs are read.
                kotlin.ResultKt.throwOnFailure(obj);
                boolean z4 = this.left;
                boolean z5 = this.right;
                // AND case: for example, left true and right false give false, and only true with
                // true gives true.
                if (z4 && z5) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            case 1:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                boolean z6 = this.left;
                boolean z7 = this.right;
                if (z6 && z7) {
                    z3 = true;
                }
                return Boolean.valueOf(z3);
            case 2:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                boolean z8 = this.left;
                boolean z9 = this.right;
                // OR case: left true with right false gives true, and only false with false gives
                // false.
                if (z8 || z9) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                boolean z10 = this.left;
                boolean z11 = this.right;
                if (z10 && z11) {
                    z3 = true;
                }
                return Boolean.valueOf(z3);
        }
    }
}
