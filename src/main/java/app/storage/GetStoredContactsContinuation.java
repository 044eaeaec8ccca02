package app.storage;

public final class GetStoredContactsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object input;
    public final StorageClient host;

   public GetStoredContactsContinuation(final StorageClient host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        // Sets only the sign bit of label, keeping the lower bits, then re-enters
        // getStoredContacts with this object.
        this.label |= Integer.MIN_VALUE;
        return host.getStoredContacts(this);
    }
}
