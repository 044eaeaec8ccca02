/*
 * Keeps a suspended AnalyticsPropertiesMapper.map call resumable, in the same way as
 * RefreshContinuation, with the owner, result and label.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public final AnalyticsPropertiesMapper owner;
    public int label;
    public Object result;

    public ReloadContinuation(AnalyticsPropertiesMapper analyticsPropertiesMapper, Continuation continuation) {
        super(continuation);
        this.owner = analyticsPropertiesMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so map continues with the state already stored in this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.map(null, this);
    }
}
