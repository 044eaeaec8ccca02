/*
 * Carries the owner, input and label of StorageClient.addContact between re-entries; u saves the
 * value it is given, sets the sign bit of label and calls addContact again with a null argument
 * and itself.
 */
package app.storage;

public final class AddContactContinuation extends cn.c_2 {
    public Object input;
    public StorageClient owner;
    public Object result;
    public int label;
    public final StorageClient host;

   public AddContactContinuation(final StorageClient host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.addContact(null, this);
    }
}
