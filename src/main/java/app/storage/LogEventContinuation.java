/*
 * Holds the owner, key, value, force flag and label of StorageClient.logEvent across re-entries; u
 * saves the value it is given in result, sets the sign bit of label and calls logEvent with four
 * nulls, false and itself.
 */
package app.storage;

public final class LogEventContinuation extends cn.c_2 {
    public boolean force;
    public StorageClient owner;
    public String key;
    public String value;
    public Object result;
    public int label;
    public Object input;
    public final StorageClient host;

   public LogEventContinuation(final StorageClient host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.logEvent(null, null, null, null, false, this);
    }
}
