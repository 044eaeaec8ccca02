package app.sync;

public final class StartSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SyncCoordinator owner;
    public Object input;
    public int label;
    public final SyncCoordinator host;

   public StartSyncContinuation(final SyncCoordinator host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        // Sets only the sign bit of label, keeping the lower bits, then re-enters startSync with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return host.startSync(this);
    }
}
