package app.storage;

import java.util.List;

public final class SyncEventsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public StorageClient owner;
    public final StorageClient host;

   public SyncEventsContinuation(final StorageClient host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The incoming value goes to result, and only the sign bit of label is set before
        // syncEvents is re-entered.
        this.label |= Integer.MIN_VALUE;
        return host.syncEvents(null, this);
    }
}
