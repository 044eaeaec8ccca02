/*
 * Keeps the label for StorageClient.getPushToken between re-entries; u saves the value passed in,
 * sets the sign bit of label and re-enters the static getPushToken with host and itself.
 */
package app.storage;

public final class GetPushTokenContinuation extends cn.c_2 {
    public int label;
    public Object input;
    public final StorageClient host;

   public GetPushTokenContinuation(final StorageClient host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return StorageClient.getPushToken(host, this);
    }
}
