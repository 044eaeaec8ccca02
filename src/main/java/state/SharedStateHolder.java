/*
 * Holds one process-wide SendChannel of ViewRequest values in a static singleton.
 */
package state;

import kotlinx.coroutines.channels.SendChannel;

public final class SharedStateHolder {

    public static final SharedStateHolder shared = new SharedStateHolder();

    public final SendChannel<ViewRequest> state = ViewRequestKt.viewRequestQueue();
}
