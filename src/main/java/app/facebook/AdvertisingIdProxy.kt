/*
 * Wraps a binder to the advertising-ID service and sends raw Parcel transactions to it by hand.
 * Each call writes the interface token, sends a numbered transaction, rethrows any remote
 * exception through readException, then reads the single reply value. Both parcels are recycled in
 * finally, even when the call throws.
 */
package app.facebook

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

class AdvertisingIdProxy(val remote: IBinder) : IInterface {
    override fun asBinder(): IBinder {
        return remote
    }

    @Throws(RemoteException::class)
    fun getAdvertisingId(): String? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            // Flags 0 makes this a blocking call that waits for the reply on the calling thread.
            remote.transact(1, data, reply, 0)
            reply.readException()
            reply.readString()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    val isLimitAdTrackingEnabled: Boolean
        @Throws(RemoteException::class)
        get() {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                data.writeInt(1)
                remote.transact(2, data, reply, 0)
                reply.readException()
                // Any nonzero int gives true, so 1 and 7 both read as true and only 0 reads as
                // false.
                0 != reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
}
