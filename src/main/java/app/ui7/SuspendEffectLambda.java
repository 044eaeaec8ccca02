/*
 * Coroutine body that, when run, launches a PageScrollJob in the captured scope and then finishes
 * at once with Unit. invoke builds a fresh copy through create for each completion and runs it, so
 * every call launches a separate job with the same captured values.
 */
package app.ui7;

import builders.BuildersKt;
import continuations.SuspendLambda;
import coroutine.core.CoroutineScope;
import coroutines.Continuation;
import handlers.ClickHandler;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.analytics.AppUtils;
import runtime.ComposeState;

public final class SuspendEffectLambda extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final ClickHandler onClick;
    public final int index;
    public final boolean enabled;
    public final ComposeState state;

    /**
     * Field names differ from the parameters: onClick holds scrollState, state holds pageSize, and
     * enabled holds pageAlignment.
     */
    public SuspendEffectLambda(CoroutineScope $receiver, ClickHandler scrollState, int index, ComposeState pageSize, boolean pageAlignment, Continuation $completion) {
        super(2, $completion);
        this.scope = $receiver;
        this.onClick = scrollState;
        this.index = index;
        this.state = pageSize;
        this.enabled = pageAlignment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendEffectLambda) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendEffectLambda(scope, onClick, index, state, enabled, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure($result);
        PageScrollJob action = new PageScrollJob(onClick, index, state, enabled, null);
        BuildersKt.launch(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
