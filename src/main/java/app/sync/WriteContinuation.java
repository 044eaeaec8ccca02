package app.sync;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SyncRepository owner;
    public Object input;
    public int label;
    public final SyncRepository host;

   public WriteContinuation(final SyncRepository host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        // Sets only the sign bit of label, keeping the lower bits, then re-enters write with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return host.write(this);
    }
}
