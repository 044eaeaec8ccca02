/*
 * Keeps a suspended ForceUpdateChecker.promptUpdate call resumable; besides the result and label
 * it has room for the owner and a token string across a suspension.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public final ForceUpdateChecker forceUpdateChecker;
    public Object result;
    public ForceUpdateChecker savedOwner;
    public String token;
    public int label;

    public ConfigFetchContinuation(ForceUpdateChecker forceUpdateChecker, Continuation continuation) {
        super(continuation);
        this.forceUpdateChecker = forceUpdateChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit added to label marks this as a resume, and promptUpdate is then re-entered
        // with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.forceUpdateChecker.promptUpdate(null, this);
    }
}
