/*
 * Keeps two saved arguments, a long timestamp and the label of StorageClient.updateContacts; u
 * stores the value it is given, sets the sign bit of label and re-enters updateContacts with three
 * null arguments.
 */
package app.storage;

public final class UpdateContactsContinuation extends cn.c_2 {
    public Object value;
    public int label;
    public Object firstArg;
    public Object secondArg;
    public long timestamp;
    public final StorageClient host;

   public UpdateContactsContinuation(final StorageClient host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return host.updateContacts(null, null, null, this);
    }
}
