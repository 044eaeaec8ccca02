package app.sync;

import debuglog.DebugLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.DebugLogImpl;

public final class CacheKeyRemover extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final SyncCoordinator owner;

    public CacheKeyRemover(SyncCoordinator coordinator, String value, kotlin.coroutines.Continuation o2) {
        super(2, o2);
        this.owner = coordinator;
        this.key = value;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Each invoke builds a fresh instance through s and runs that one, so the state of the
        // receiving instance is not reused.
        return ((CacheKeyRemover) this.s(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation s(final Object value, final kotlin.coroutines.Continuation completion) {
        return new CacheKeyRemover(this.owner, this.key, completion);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);

        DebugLog debugLog = this.owner.debugLog;
        String key = this.key;
        ((DebugLogImpl)debugLog).i(key);
        return Unit.INSTANCE;
    }
}
