package codec

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.LogSink

/**
 * Error reporting facade; callers hand it failures they catch and go on. R8 merged into it the empty
 * base of the course list's load states (app.fasting.model.BufferMarker and BufferTokens, the type of
 * CourseResult.status), so the class stays open and the facade lives in its companion.
 */
open class BinaryCodec {
    companion object {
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
}
