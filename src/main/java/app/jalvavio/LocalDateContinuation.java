package app.jalvavio;

import java.time.LocalDate;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import sync.Mutex;

/**
 * Saves getDayFlow's Mutex, date and flag across suspension, so the same call resumes where
 * it stopped.
 */
public final class LocalDateContinuation extends ContinuationImpl {
    public int state;
    public Object value;
    public Mutex reader;
    public JalvaVioCache parser;
    public LocalDate date;
    public boolean flag;

    public final JalvaVioCache owner;

    public LocalDateContinuation(JalvaVioCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the continuation as resumed before re-entering the suspended method.
        this.state |= Integer.MIN_VALUE;
        // Re-enters getDayFlow on owner with this continuation.
        return owner.getDayFlow(null, false, this);
    }
}
