/*
 * Adapts a cancellable continuation to Play Services task listeners and to a boolean completion
 * callback. It resumes the continuation with the task's value, the task's exception, or a
 * BillingException.
 */
package app.billing5

import app.fragment.BillingException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation

class ContinuationListener(
    val continuation: CancellableContinuation<Any?>,
) : OnFailureListener, OnSuccessListener<Any?> {


    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }

    fun complete(success: Boolean) {

        // The isActive check makes a repeated call, or a call after cancellation, do nothing
        // instead of resuming twice.
        if (continuation.isActive) {

            if (success)
                continuation.resumeWith(Result.success(Unit))
            else
                continuation.resumeWith(Result.failure(BillingException(null as Int?, null)))
        }
    }

    override fun onSuccess(result: Any?) {
        continuation.resumeWith(Result.success(result))
    }

}
