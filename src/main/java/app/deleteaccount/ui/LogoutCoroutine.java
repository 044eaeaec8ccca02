/*
 * Coroutine body that logs the session out unless the phone-only flag is set, and finishes without
 * suspending. invoke builds a fresh copy through create for the given continuation, then runs it
 * with Unit.
 */
package app.deleteaccount.ui;

import continuations.Continuation;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultUtils;
import coroutine.core.CoroutineScope;
import session.SessionManager;

public final class LogoutCoroutine extends SuspendLambda implements Function2 {
    /**
     * When true, the body does nothing and returns Unit.
     */
    public final boolean isPhoneOnly;
    public final SessionManager sessionManager;

    public LogoutCoroutine(boolean z, SessionManager sessionManager, Continuation continuation) {
        super(2, continuation);
        this.isPhoneOnly = z;
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogoutCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogoutCoroutine(this.isPhoneOnly, this.sessionManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so the logout never runs after an
        // error.
        ResultUtils.unwrapAndThrow(value);
        if (!this.isPhoneOnly) {
            SessionManager.logout(this.sessionManager);
        }
        return Unit.INSTANCE;
    }
}
