/*
 * Saved frame for the suspending incrementPermissionInteractions of PermissionInteractionsNumber:
 * it holds the host, an int state label, an owner slot and the last resumed value, and on
 * resumption hands itself back to that method as its only argument.
 */
package fasting2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecutionContinuation extends ContinuationImpl {
    public final PermissionInteractionsNumber host;
    public int label;
    public PermissionInteractionsNumber owner;
    public Object result;

    public ExecutionContinuation(PermissionInteractionsNumber permissionInteractionsNumber, Continuation continuation) {
        super(continuation);
        this.host = permissionInteractionsNumber;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.host.incrementPermissionInteractions(this);
    }
}
