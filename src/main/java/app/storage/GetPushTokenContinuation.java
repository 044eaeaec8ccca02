package app.storage;

public final class GetPushTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object input;
    public final StorageClient host;

   public GetPushTokenContinuation(final StorageClient host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        // Sets only the sign bit of label, then calls the static getPushToken with host passed
        // explicitly.
        this.label |= Integer.MIN_VALUE;
        return StorageClient.getPushToken(host, this);
    }
}
