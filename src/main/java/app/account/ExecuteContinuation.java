package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync2.SyncUserController;

/**
 * Suspend state for SyncUserController.isReady; it carries only label and the resumed value.
 */
public final class ExecuteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SyncUserController this$0;

    public ExecuteContinuation(SyncUserController dbUtill, Continuation continuation) {
        super(continuation);
        this.this$0 = dbUtill;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, leaving the step bits as they are.
        this.label |= Integer.MIN_VALUE;
        // isReady takes only this frame.
        return this.this$0.isReady(this);
    }
}
