/*
 * Keeps a suspended WebManagementAvailability.isWebManagementAvailable call resumable, holding the
 * owner, the resume result, the label, and a slot for the owner.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebManagementContinuation extends ContinuationImpl {
    public WebManagementAvailability savedOwner;
    public final WebManagementAvailability owner;
    public Object result;
    public int label;

    public WebManagementContinuation(WebManagementAvailability webManagementAvailability, Continuation continuation) {
        super(continuation);
        this.owner = webManagementAvailability;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells isWebManagementAvailable that this frame is being resumed,
        // so it continues from the stored state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isWebManagementAvailable(this);
    }
}
