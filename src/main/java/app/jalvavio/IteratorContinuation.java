package app.jalvavio;

import java.util.Iterator;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.core2.DateRange;

/**
 * Keeps the Iterator so ensureDays continues over source from its current position after
 * resuming, without starting again.
 */
public final class IteratorContinuation extends ContinuationImpl {
    public int state;
    public Iterator iterator;
    public Object value;
    public DateRange source;
    public JalvaVioCache parser;
    public boolean flag;

    public final JalvaVioCache owner;

    public IteratorContinuation(JalvaVioCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the continuation as resumed before re-entering the suspended method.
        this.state |= Integer.MIN_VALUE;
        // Re-enters ensureDays on owner with this continuation.
        return owner.ensureDays$fastingtracker(null, false, this);
    }
}
