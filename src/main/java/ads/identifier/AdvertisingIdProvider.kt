/*
 * Fetches the device's advertising ID through the Play services AdvertisingIdClient and returns
 * the literal string "null" when the ID is missing or the lookup throws. Failures are wrapped in a
 * BillingException, logged only in debuggable builds, and then passed to BinaryCodec.report.
 */
package ads.identifier

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.util.Log
import codec.BinaryCodec
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.fasting4.FastingHelpers
import app.fragment.BillingException

class AdvertisingIdProvider(private val context: Context) {

    companion object {
        private val TAG: String = FastingHelpers::class.java.name
    }

    fun getAdvertisingId(): String {
        // The check throws IllegalStateException on the main looper, so callers must call this
        // from a background thread.
        check(Looper.myLooper() != Looper.getMainLooper()) {
            "Calling this from your main thread can lead to deadlock"
        }

        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id ?: "null"
        } catch (e: Exception) {
            val exception = BillingException("Failed to retrieve advertising Id", e)

            // for debugging only
            val isInDebug =
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            if (isInDebug) {
                Log.e(TAG, "receiving advertising id error", exception)
            }

            BinaryCodec.report(exception)

            "null"
        }
    }
}
