/*
 * Saves clearDisk's state across suspension: resume label, last result, a Mutex2 and the cache.
 * Resuming stores the result, flags the label and re-enters clearDisk, which takes no argument
 * besides this continuation.
 */
package app.jalvavio;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import sync.Mutex2;

public final class ObjectContinuation extends ContinuationImpl {
    public int state;
    public Object value;
    public Mutex2 builder;
    public JalvaVioCache parser;

    public final JalvaVioCache owner;

    public ObjectContinuation(JalvaVioCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the continuation as resumed before re-entering the suspended method.
        this.state |= Integer.MIN_VALUE;
        return owner.clearDisk(this);
    }
}
