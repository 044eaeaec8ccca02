package app.sequence2;

import java.util.Iterator;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

/**
 * Suspending sink for single elements and for iterators of elements.
 */
public abstract class SequenceOperator {
    public SequenceOperator() {}

    public abstract CoroutineSingletons startTransform(Object inp, Continuation c);

    public abstract Object transformAll(Iterator input, Continuation c);

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public SequenceOperator(int i) {}
}
