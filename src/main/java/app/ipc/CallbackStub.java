/*
 * Binder on the receiving side for RemoteCallback. Incoming transactions pass through onTransact
 * to handleTransaction, which forwards code 1 to the wrapped ParcelableCallback's onResult. The
 * interface query code is answered with DESCRIPTOR, and every other code goes to Binder's default
 * handling.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements RemoteCallback {
    public CallbackStub(ParcelableCallback innerCallback) {
        super();
        this.callback = innerCallback;
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only call codes from 1 through 0x1000000 have their interface token checked; system
        // codes such as the interface query skip the check.
        if (1 <= code && code < 0x1000001) {
            data.enforceInterface(DESCRIPTOR);
        }
        // any code other than the interface query is dispatched here
        if (code != 0x5F4E5446) {
            switch(code) {
                case 1: {
                    // Reads the result int first, then a presence flag: 0 means the Bundle is
                    // null, and any other value means a Bundle follows in the parcel.
                    this.callback.onResult(data.readInt(), (0 == data.readInt() ? null : Bundle.CREATOR.createFromParcel(data)));
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        reply.writeString(DESCRIPTOR);
        return true;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return this.handleTransaction(code, data, reply, flags);
    }

    public final ParcelableCallback callback;
    public static final int DEFAULT_CODE;

    static {
        // Set to 0.
        DEFAULT_CODE = 0;
    }
}
