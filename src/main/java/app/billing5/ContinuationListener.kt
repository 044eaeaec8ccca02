package app.billing5

import app.fragment.BillingException
import kotlinx.coroutines.CancellableContinuation

class ContinuationListener(
    val continuation: CancellableContinuation<Any?>,
) : qf.d_2, qf.c_2 {


    override fun a(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }

    fun complete(success: Boolean) {

        // The isActive check makes a repeated or post-cancellation completion a no-op instead of a
        // second resume.
        if (continuation.isActive) {

            if (success)
                continuation.resumeWith(Result.success(Unit))
            else
                continuation.resumeWith(Result.failure(BillingException(null, null)))
        }
    }

    override fun c(result: Any?) {
        continuation.resumeWith(Result.success(result))
    }

}
