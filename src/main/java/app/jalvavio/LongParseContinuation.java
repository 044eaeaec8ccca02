/*
 * Holds fetchMeals' state across suspension: a resume label, the last result, a second saved int,
 * the cache and a Long. Resuming stores the result, marks the label and calls fetchMeals again
 * with only this continuation filled in.
 */
package app.jalvavio;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class LongParseContinuation extends ContinuationImpl {
    /**
     * This field, not state, holds the resume label and the sign-bit flag set in invokeSuspend.
     */
    public int state2;
    public Object value;
    public int state;
    public JalvaVioCache parser;
    public Long longValue;

    public final JalvaVioCache owner;

    public LongParseContinuation(JalvaVioCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the continuation as resumed before re-entering the suspended method.
        this.state2 |= Integer.MIN_VALUE;
        return owner.fetchMeals(null, null, null, this);
    }
}
