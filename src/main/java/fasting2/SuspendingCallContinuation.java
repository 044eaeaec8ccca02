/*
 * Saved frame for PermissionInteractionsTracker.trackInteraction: it stores the tracker, an int
 * state label, an owner slot and the resumed value, and each resumption calls trackInteraction
 * again, passing this frame as its only argument.
 */
package fasting2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final PermissionInteractionsTracker stateMachine;
    public int label;
    public PermissionInteractionsTracker owner;
    public Object result;

    public SuspendingCallContinuation(PermissionInteractionsTracker permissionInteractionsTracker, Continuation continuation) {
        super(continuation);
        this.stateMachine = permissionInteractionsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.trackInteraction(this);
    }
}
