/*
 * Flow collector that records the outcome of a reset-password attempt through
 * ResetPasswordFragment.trackResetClick, choosing the label from kind. The emitted value itself is
 * ignored.
 */
package app.auth;

import continuations.SuspendContinuation;

import coroutines.CoroutineUtils;

import flows.ValueCollector;

import kotlin.Unit;

public final class ResultContinuation implements ValueCollector {
    /**
     * 0 records "success"; every other value records "fail", so for example kind 1 or 5 both
     * record "fail".
     */
    public final int kind;
    public final ResetPasswordFragment owner;

    public ResultContinuation(ResetPasswordFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        switch (kind) {
            case 0:
                CoroutineUtils.ensureActive(continuation.getContext());
                ResetPasswordFragment.trackResetClick(owner, "success");
                return Unit.INSTANCE;
            default:
                CoroutineUtils.ensureActive(continuation.getContext());
                ResetPasswordFragment.trackResetClick(owner, "fail");
                return Unit.INSTANCE;
        }
    }
}
