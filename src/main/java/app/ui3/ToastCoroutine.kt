/*
 * Shows a snackbar through showSnackbar and suspends the caller until that call's completion
 * callback fires.
 */
package app.ui3

import android.content.Context
import coroutine.core.CoroutineScope
import coroutine.jobs.SupervisorJob

internal suspend fun CoroutineScope.runToastCoroutine(
    context: Context,
    duration: Int,
    message: () -> CharSequence?,
    onDismiss: () -> Unit
) {
    val job = SupervisorJob()
    showSnackbar(
        context,
        duration,
        message,
        {
            // Completing the job releases the join() below.
            job.complete()
        },
        onDismiss
    )
    job.join()
}
