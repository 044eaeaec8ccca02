/*
 * Stores the value passed to u in result, sets the top bit of stateBits, and calls owner.resume
 * with null or zero for every other argument and itself last.
 */
package app.coroutine2;

public final class DelegatingContinuation extends cn.c_2 {
    public Object result;
    public int stateBits;
    public final ContinuationOwner owner;
    public ContinuationOwner delegate;

    public DelegatingContinuation(ContinuationOwner owner, an.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Mark the call as a resumption.
        this.stateBits |= 0x80000000;
        return this.owner.resume(null, 0, null, null, this);
    }
}
