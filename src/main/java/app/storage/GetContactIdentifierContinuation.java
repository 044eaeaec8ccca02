/*
 * Keeps the label of StorageClient.getContactIdentifier between re-entries; u saves the value
 * passed in, sets the sign bit of label and calls getContactIdentifier again with a null argument.
 */
package app.storage;

public final class GetContactIdentifierContinuation extends cn.c_2 {
    public int label;
    public Object input;
    public final StorageClient host;

   public GetContactIdentifierContinuation(final StorageClient host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return host.getContactIdentifier(null, this);
    }
}
