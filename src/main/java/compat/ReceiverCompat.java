/*
 * Registers broadcast receivers and starts foreground services; a not-exported receiver with no
 * permission given must use the app's dynamic receiver permission.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import app.ui5.AppUtils;
import app.util.sparse.ViewStringUtils;

public abstract class ReceiverCompat {
    /**
     * Bit 4 of flags is Context.RECEIVER_NOT_EXPORTED and bit 1 is
     * RECEIVER_VISIBLE_TO_INSTANT_APPS; the flags overload below forwards only bit 1.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // A not-exported receiver without its own permission is guarded by the app's dynamic receiver permission.
        if ((flags & 4) != 0 && permission == null) {
            Object lock = ContextCompat.lock;
            permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // Example: flags 4 with a null permission that the app does not hold throws here.
            // Flags 4 with a permission "p" skips this branch and registers with flags 0.
            if (AppUtils.checkSelfPermission(context, permission) != 0) {
                throw new RuntimeException(ViewStringUtils.concat("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
            }
            return context.registerReceiver(receiver, filter, permission, handler);
        }
        return context.registerReceiver(receiver, filter, permission, handler, flags & 1);
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
