/*
 * Keeps saveMeal's resume label, last result and the cache while it is suspended. Resuming stores
 * the result, marks the label and calls saveMeal again with this continuation.
 */
package app.jalvavio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ParseContinuation extends ContinuationImpl {
    public int state;
    public Object value;
    public JalvaVioCache parser;

    public final JalvaVioCache owner;

    public ParseContinuation(JalvaVioCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the continuation as resumed before re-entering the suspended method.
        this.state |= Integer.MIN_VALUE;
        // The first argument is null, so the call works only from what this continuation holds.
        return owner.saveMeal(null, this);
    }
}
