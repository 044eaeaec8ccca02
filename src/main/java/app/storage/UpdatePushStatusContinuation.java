/*
 * Keeps the owner and label of the static StorageClient.updatePushStatus; u stores the value it is
 * given, sets the sign bit of label and re-enters that method with host, three nulls and itself.
 */
package app.storage;

public final class UpdatePushStatusContinuation extends cn.c_2 {
    public StorageClient owner;
    public Object input;
    public int label;
    public final StorageClient host;

   public UpdatePushStatusContinuation(final StorageClient host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return StorageClient.updatePushStatus(host, null, null, null, this);
    }
}
