package errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records a non-fatal error with Crashlytics, after logging the details the caller gives.
 */
fun reportNonFatal(error: Throwable, details: () -> String) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.log(details())
    crashlytics.recordException(error)
}
