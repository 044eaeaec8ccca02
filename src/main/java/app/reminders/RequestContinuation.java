/*
 * On resumption invokeSuspend stores the incoming value in input, flags state and calls
 * disablePelvenoSender on the held repository with this object, so the method sees its saved state
 * again.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds suspension state for PelvenoSenderDisabler.disablePelvenoSender.
 */
public final class RequestContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public Object input;
    public final PelvenoSenderDisabler repository;

    public RequestContinuation(PelvenoSenderDisabler pelvenoSenderDisabler, Continuation continuation) {
        super(continuation);
        this.repository = pelvenoSenderDisabler;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets only the sign bit of state; the lower 31 bits are kept, so 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.repository.disablePelvenoSender(this);
    }
}
