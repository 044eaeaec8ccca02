/*
 * Stores one of several callback calls and performs it later, when run() is called, picking the
 * call by the kind code. Each case casts target and payload to the types it needs and passes arg
 * along. If kind does not match the stored objects, run throws ClassCastException, not the
 * constructor. The Intent constructor always sets kind 4.
 */
package app.ipc;

import android.app.Notification;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.common2.f_2;

import t8.j_2;

public final class CallbackRunnable implements Runnable {
    public CallbackRunnable(Object target, int arg, Parcelable payload, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * Kind 4 form: when run, payload receives the Intent together with arg.
     */
    public CallbackRunnable(Object payload, Intent target, int arg) {
        super();
        this.kind = 4;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    public CallbackRunnable(Object target, Object payload, int arg, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 1: {
                f_2 holder = (f_2)this.target;
                holder.h.j0(this.arg);
                break;
            }
            case 3: {
                // The listener is read from the payload's e field at run time, not at
                // construction, and a null listener makes this case do nothing.
                v3.b_2 listener = (v3.b_2)((da.c_2)this.payload).e;
                if(listener != null) {
                    listener.e(this.arg);
                }
                break;
            }
            case 4: {
                j_2 receiver = (j_2)this.payload;
                receiver.a(((Intent)this.target), this.arg);
                break;
            }
            case 5: {
                SystemForegroundService systemForegroundService = (SystemForegroundService)this.target;
                // Posts the Notification under id arg through the service's w field.
                systemForegroundService.w.notify(this.arg, ((Notification)this.payload));
                break;
            }
            // Any kind other than 1, 3, 4 or 5, such as 0 or 2, lands here and treats target as a
            // BottomSheetBehavior and payload as a View.
            default: {
                BottomSheetBehavior behavior = (BottomSheetBehavior)this.target;
                behavior.N(((View)this.payload), this.arg, false);
                break;
            }
        }
    }

    public final int kind;
    public final int arg;
    public final Object target;
    public final Object payload;
}
