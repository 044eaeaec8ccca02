/*
 * Timed task scheduled for a given time; running it dispatches the stored continuation on the
 * owning scope with Unit.
 */
package coroutine.core;

import kotlin.Unit;

public final class ResumeTask extends TimedTask {
    public final ResumableContinuation continuation;
    public final Scope owner;

    public ResumeTask(Scope owner, long when, ResumableContinuationImpl continuation) {
        super(when);
        this.continuation = continuation;
        this.owner = owner;
    }

    @Override
    public void run() {
        continuation.dispatch(owner, Unit.INSTANCE);
    }

    @Override public String toString() {
        // Appends the continuation's text to the base task's description.
        return super.toString() + continuation;
    }
}
