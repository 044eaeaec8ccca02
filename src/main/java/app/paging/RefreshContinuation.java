/*
 * Keeps a suspended AnalyticsPropertiesMapper.map call resumable by holding the mapper, the resume
 * result, and the state label.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final AnalyticsPropertiesMapper owner;
    public int label;
    public Object result;

    public RefreshContinuation(AnalyticsPropertiesMapper analyticsPropertiesMapper, Continuation continuation) {
        super(continuation);
        this.owner = analyticsPropertiesMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit of label set, map recognises a resume and goes on with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.map(null, this);
    }
}
