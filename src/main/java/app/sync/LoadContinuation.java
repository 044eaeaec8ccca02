/*
 * Keeps the owner and label of SyncRepository.load between re-entries; u stores the value it is
 * given, sets the sign bit of label and re-enters load with a null argument.
 */
package app.sync;

public final class LoadContinuation extends cn.c_2 {
    public SyncRepository owner;
    public Object input;
    public int label;
    public final SyncRepository host;

   public LoadContinuation(final SyncRepository host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return host.load(null, this);
    }
}
