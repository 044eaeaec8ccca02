package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.db.DbUtil;

/**
 * Suspend state for DbUtil.execute; it carries only label and the resumed value.
 */
public final class ExecuteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DbUtil this$0;

    public ExecuteContinuation(DbUtil dbUtill, Continuation continuation) {
        super(continuation);
        this.this$0 = dbUtill;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, leaving the step bits as they are.
        this.label |= Integer.MIN_VALUE;
        // execute takes only this frame.
        return this.this$0.execute(this);
    }
}
