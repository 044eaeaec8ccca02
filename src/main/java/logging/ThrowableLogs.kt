package logging

import android.util.Log

/**
 * Writes this throwable to the error log.
 */
fun Throwable.logError() {
    Log.e("Error", message, this)
}

/**
 * Writes this throwable to the error log under the tag [tag] gives.
 */
fun Throwable.logException(tag: () -> String) {
    Log.e(tag(), message, this)
}
