package app.jalvavio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

/**
 * Holds clearDisk's Mutex and resume label while it is suspended. owner is the cache cleared.
 */
public final class ObjectContinuation extends ContinuationImpl {
    public int state;
    public Object value;
    public Mutex builder;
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
        // clearDisk takes only the continuation, so all its state lives here.
        return owner.clearDisk(this);
    }
}
