/*
 * Coroutine body that reads the device's Android ID from secure settings and an advertising ID,
 * and returns both as a Pair in that order. Neither step suspends, so invokeSuspend produces its
 * value in a single pass.
 */
package app.paging;

import android.provider.Settings;

import ads.identifier.AdvertisingIdProvider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Declared with arity 2 (scope and continuation), which matches the Function2 form that coroutine
 * builders call.
 */
public final class DeviceIdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextHolder owner;

    public DeviceIdContinuation(ContextHolder contextHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = contextHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh instance through create, so concurrent runs never share one
        // frame.
        return ((DeviceIdContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceIdContinuation(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with carries a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        ContextHolder contextHolder = this.owner;
        // A null result here or from getAdvertisingId goes into the Pair as is, with no check.
        String string = Settings.Secure.getString(contextHolder.context.getContentResolver(), "android_id");
        String advertisingId = new AdvertisingIdProvider(contextHolder.context).getAdvertisingId();
        return new Pair(string, advertisingId);
    }
}
