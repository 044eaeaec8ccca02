/*
 * Continuation that, when resumed, stores the result, sets the top bit of label, and calls
 * $repository.run again with itself as the continuation.
 */
package app.journal2;

import app.tasks.SuspendRunnable;

public final class ResumeJournalRepository extends cn.c_2 {
    public int label;
    public Object result;
    public final SuspendRunnable $repository;

    public ResumeJournalRepository(SuspendRunnable suspendRunnable, an.c_2 completion) {
        super(completion);
        this.$repository = suspendRunnable;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // run receives this continuation with result and label freshly set. Example: label 1
        // becomes -2147483647 after the OR above.
        return this.$repository.run(null, this);
    }
}
