/*
 * Keeps the item list, owner and label of StorageClient.syncEvents between re-entries; u stores
 * the value it is given in result, sets the sign bit of label and calls syncEvents with a null
 * first argument.
 */
package app.storage;

import java.util.List;

public final class SyncEventsContinuation extends cn.c_2 {
    public List items;
    public Object result;
    public int label;
    public StorageClient owner;
    public final StorageClient host;

   public SyncEventsContinuation(final StorageClient host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.syncEvents(null, this);
    }
}
