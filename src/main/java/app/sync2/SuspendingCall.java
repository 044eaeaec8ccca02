/*
 * Holds resumption state for one call of loadSyncedUserId; on resume it stores the result and
 * re-enters that method with itself.
 */
package app.sync2;

/**
 * Continuation state for {@link SyncUserIdLoader#loadSyncedUserId}.
 */
public final class SuspendingCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SyncUserIdLoader owner;
    public int resultState;
    public Object result;

    public SuspendingCall(SyncUserIdLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in the sign bit makes resultState negative while keeping its lower bits.
        this.resultState |= 0x80000000;
        return owner.loadSyncedUserId(this);
    }
}
