/*
 * A suspend lambda that combines two boolean inputs into one boolean. The result is true only when
 * the second input is true, the first is false, and the Availability from the config's product
 * bundling banner option reports isAvailable. invoke builds a fresh instance per call, stores the
 * inputs in isVisible and canGoBack, and runs invokeSuspend at once, so the receiving instance's
 * fields are never written.
 */
package app.coroutine4;


import app.flags.Availability;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class AvailabilityCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean canGoBack;
    public boolean isVisible;
    public final ProductBundlingBannerConfig config;

    public AvailabilityCollector(ProductBundlingBannerConfig productBundlingBannerConfig, Continuation completion) {
        // Arity 3 covers the two boolean values plus the Continuation.
        super(3, completion);
        this.config = productBundlingBannerConfig;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps separate invocations from sharing the isVisible and
        // canGoBack fields.
        AvailabilityCollector availabilityCollector = new AvailabilityCollector(config, continuation);
        availabilityCollector.isVisible = booleanValue;
        availabilityCollector.canGoBack = booleanValue2;
        return availabilityCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure. The body has no suspension point and
        // returns its Boolean directly.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.isVisible;
        // canGoBack is tested first, so findOption is reached only when it is true. For example,
        // isVisible false, canGoBack true and an available option yield true, while isVisible true
        // yields false.
        return Boolean.valueOf(this.canGoBack && ((Availability) this.config.getProductBundlingBannerWf().findOption()).isAvailable() && !z);
    }
}
