/*
 * Continuation state for AllergyLoader.fetchAllergies. It stores the resumed value and a flag
 * word, and resuming re-enters fetchAllergies with this same object.
 */
package app.allergy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final AllergyLoader owner;
    public int flags;
    public Object result;

    public SuspendContinuation(AllergyLoader allergyLoader, Continuation continuation) {
        super(continuation);
        this.owner = allergyLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.flags |= Integer.MIN_VALUE;
        // Resuming calls the loader again and hands back this object with result and flags already
        // set.
        return this.owner.fetchAllergies(this);
    }
}
