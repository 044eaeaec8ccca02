package app.auth;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobKt;

import flows.ValueCollector;

import kotlin.Unit;

/**
 * Kind 0 records "success" and any other kind records "fail"; the emitted value itself is ignored.
 */
public final class ResultContinuation implements ValueCollector {
    public final int kind;
    public final ResetPasswordFragment owner;

    public ResultContinuation(ResetPasswordFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                // Activity is checked first so that a cancelled collector records no status.
                JobKt.ensureActive(continuation.getContext());
                ResetPasswordFragment.trackResetStatus(owner, "success");
                return Unit.INSTANCE;
            default:
                JobKt.ensureActive(continuation.getContext());
                ResetPasswordFragment.trackResetStatus(owner, "fail");
                return Unit.INSTANCE;
        }
    }
}
