/*
 * Holds the saved state of PushTokenUploader.uploadPushToken across a suspension, including the
 * token being sent, and calls back into that method once the awaited work completes.
 */
package app.coroutine5;

// Continuation state for PushTokenUploader.uploadPushToken
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public PushTokenUploader owner;

    public Object result;

    public int label;

    public String token;

    public final PushTokenUploader host;

    public SyncContinuation(PushTokenUploader pushTokenUploader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = pushTokenUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags this as a resumed call; the remaining bits still hold the step to
        // continue from.
        label |= Integer.MIN_VALUE;
        return host.uploadPushToken(null, this);
    }
}
