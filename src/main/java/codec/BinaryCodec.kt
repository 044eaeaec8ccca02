package codec

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.LogSink

/**
 * Error reporting facade; callers hand it failures they catch and go on.
 */
object BinaryCodec {
    @JvmStatic
    var logSink: LogSink? = null

    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("BinaryCodec", error.message, error)
    }

    /**
     * Reports a caught, non-fatal failure to Crashlytics.
     */
    @JvmStatic
    fun report(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
