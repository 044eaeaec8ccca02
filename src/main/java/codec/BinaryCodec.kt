package codec

import android.util.Log

/**
 * Error reporting facade; callers hand it failures they catch and go on.
 */
object BinaryCodec {
    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("BinaryCodec", error.message, error)
    }
}
