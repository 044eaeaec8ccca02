package app.storage;

public final class UpdatePushStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StorageClient owner;
    public Object input;
    public int label;
    public final StorageClient host;

   public UpdatePushStatusContinuation(final StorageClient host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        // Sets only the sign bit of label, then calls the static updatePushStatus with host passed
        // as its first argument.
        this.label |= Integer.MIN_VALUE;
        return StorageClient.updatePushStatus(host, null, null, null, this);
    }
}
