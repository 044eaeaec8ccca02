/*
 * A Parcelable result callback that can cross process boundaries as a binder. Reading it from a
 * parcel wraps the received binder as a RemoteCallback, either as the local object or as a proxy.
 * Writing it creates a CallbackStub around this object on first use, so that remote calls reach
 * onResult.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCallback implements Parcelable {
    public ParcelableCallback(Parcel in) {
        super();
        IBinder callback = in.readStrongBinder();
        int defaultCode = CallbackStub.DEFAULT_CODE;
        RemoteCallback remoteCallback;
        // A null binder in the parcel leaves binder null, and a later write then replaces it with
        // a new stub.
        if (callback == null) {
            remoteCallback = null;
        } else {
            // reuse a local implementation, otherwise talk to the remote side through a proxy
            IInterface localInterface = callback.queryLocalInterface(RemoteCallback.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof RemoteCallback) {
                remoteCallback = (RemoteCallback)localInterface;
            } else {
                RemoteCallbackProxy proxy = new RemoteCallbackProxy();
                proxy.remote = callback;
                remoteCallback = proxy;
            }
        }
        this.binder = remoteCallback;
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Empty by default; the class is not final, so an override can receive the results that
     * CallbackStub forwards.
     */
    public void onResult(int code, Bundle data) {
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // The lock ensures the stub is created only once, even when several threads write at the
        // same time, so every parcel carries the same binder.
        Object lock = this;
        synchronized(lock) {
            if(this.binder == null) {
                this.binder = new CallbackStub(this);
            }
            // If binder was set when the object was read from a parcel, that object is reused here
            // instead of being replaced by a new stub.
            out.writeStrongBinder(this.binder.asBinder());
        }
    }

    public RemoteCallback binder;
    public static final Parcelable.Creator<ParcelableCallback> CREATOR = new android.support.v4.media.a_2(4);
}
