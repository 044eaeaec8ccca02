/*
 * Completion handler used while a job waits on its children; each instance carries the owner job,
 * callback, current child node and value, and passes the same callback and value to the next
 * handler it creates.
 */
package coroutine.core;

public final class ChildResumer extends ResumeHandler {
    public final CoroutineJob owner;
    public final ChildNode node;
    public final ResultCallback callback;
    public final Object value;

    public ChildResumer(CoroutineJob owner, ResultCallback callback, ChildNode node, Object value) {
        this.owner = owner;
        this.callback = callback;
        this.node = node;
        this.value = value;
    }

    @Override
    public void invoke(Throwable cause) {
        var job = owner;
        var next = CoroutineJob.nextChild(node);
        // Hand over to the next child that takes the handler; finish the job once none does.
        if (next != null) {
            do {
                var resumer = new ChildResumer(job, callback, next, value);
                // On any result but RETRY the walk stops here; RETRY moves on to the following
                // child.
                if (JobUtils.tryAttach(next.owner, false, resumer, 1) != AttachResult.RETRY) return;
            } while ((next = CoroutineJob.nextChild(next)) != null);
        }
        job.finish(job.computeFinalState(callback, value));
    }
}
