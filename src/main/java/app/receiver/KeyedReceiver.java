/*
 * Abstract broadcast receiver base whose two static fields are shared by all of its subclasses.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class KeyedReceiver extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray<>();
    /**
     * Starts at 1.
     */
    public static int requestCounter = 1;
}
