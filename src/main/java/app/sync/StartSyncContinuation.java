/*
 * Keeps the owner and label of SyncCoordinator.startSync between re-entries; u stores the value it
 * is given, sets the sign bit of label and re-enters startSync with only itself.
 */
package app.sync;

public final class StartSyncContinuation extends cn.c_2 {
    public SyncCoordinator owner;
    public Object input;
    public int label;
    public final SyncCoordinator host;

   public StartSyncContinuation(final SyncCoordinator host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return host.startSync(this);
    }
}
