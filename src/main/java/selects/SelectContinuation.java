/*
 * Frame for Selector.select: it holds the selector, an int label, an owner slot and the resumed
 * value, and on resumption calls select again with itself as the argument.
 */
package selects;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class SelectContinuation extends ContinuationImpl {
    public final Selector selector;
    public int label;
    public Selector owner;
    public Object value;

    public SelectContinuation(Selector selector, Continuation continuation) {
        super(continuation);
        this.selector = selector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.selector.select(this);
    }
}
