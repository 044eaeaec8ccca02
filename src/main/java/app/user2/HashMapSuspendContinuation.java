/*
 * Suspension frame for UserProfileUpdater.updateProfileAndGoal. It keeps a Mapper, a HashMap and
 * an untyped cursor across suspensions. Resuming records the value, sets the sign bit of stateBits
 * and calls updateProfileAndGoal with null and this frame.
 */
package app.user2;

import java.util.HashMap;

import app.mapper.Mapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HashMapSuspendContinuation extends ContinuationImpl {

    public Mapper stream;

    public Object value;

    public int stateBits;

    public Object cursor;

    public HashMap map;

    public final UserProfileUpdater owner;

    public HashMapSuspendContinuation(UserProfileUpdater owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        Object result = owner.updateProfileAndGoal(null, this);
        return result;
    }
}
