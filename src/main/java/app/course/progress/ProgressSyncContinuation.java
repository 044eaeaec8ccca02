/*
 * Keeps the paused state of CourseNotificationProvider.getCourseCompletionNotification. Next to
 * result and labelBits it carries public slots for a provider, a string and a CompletionEvent, and
 * invokeSuspend calls the method again.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressSyncContinuation extends ContinuationImpl {
    public final CourseNotificationProvider owner;

    public ProgressSyncContinuation(CourseNotificationProvider provider, Continuation continuation) {
        super(continuation);
        this.owner = provider;
    }

    public CourseNotificationProvider state;
    public String idString;
    public CompletionEvent event;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // All three leading arguments are null, so on this path the method gets no data through
        // them.
        return owner.getCourseCompletionNotification(null, null, null, this);
    }
}
