/*
 * When the suspended run resumes, invokeSuspend stores the incoming value in input, flags state
 * and calls enablePelvenoSender again, passing this object so the method gets its own saved state
 * back.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds suspension state for PelvenoSenderEnabler.enablePelvenoSender.
 */
public final class ActionContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public Object input;
    public final PelvenoSenderEnabler source;

    public ActionContinuation(PelvenoSenderEnabler pelvenoSenderEnabler, Continuation continuation) {
        super(continuation);
        this.source = pelvenoSenderEnabler;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits as they
        // were, so state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.source.enablePelvenoSender(this);
    }
}
