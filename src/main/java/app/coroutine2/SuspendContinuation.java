/*
 * Stores the value passed to u in result, sets the top bit of stateBits, then calls owner.resume
 * with 0, null and itself, returning whatever resume returns.
 */
package app.coroutine2;

public final class SuspendContinuation extends cn.c_2 {
    public SuspendStateMachine delegate;
    public final SuspendStateMachine owner;
    public Object result;
    public int stateBits;

    public SuspendContinuation(SuspendStateMachine owner, an.c_2 completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Mark the call as a resumption.
        this.stateBits |= 0x80000000;
        return this.owner.resume(0, null, this);
    }
}
