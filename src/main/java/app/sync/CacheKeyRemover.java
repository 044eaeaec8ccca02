/*
 * A two-argument function whose invoke ignores the first argument and builds a fresh copy, with
 * the same owner and key and the second argument as completion, so each call runs on its own
 * instance. Running it calls i with key on the owner's debugLog, cast to DebugLogImpl, then
 * returns Unit.
 */
package app.sync;

import debuglog.DebugLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.DebugLogImpl;

public final class CacheKeyRemover extends cn.i_2 implements Function2 {
    public final String key;
    public final SyncCoordinator owner;

    public CacheKeyRemover(SyncCoordinator coordinator, String value, an.c_2 o2) {
        super(2, o2);
        this.owner = coordinator;
        this.key = value;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((CacheKeyRemover) this.s(p1, (an.c_2) p2)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(final Object value, final an.c_2 completion) {
        return new CacheKeyRemover(this.owner, this.key, completion);
    }

    @Override
    public final Object u(final Object o) {
        bn.a_2 suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(o);

        DebugLog debugLog = this.owner.debugLog;
        String key = this.key;
        ((DebugLogImpl)debugLog).i(key);
        return Unit.INSTANCE;
    }
}
