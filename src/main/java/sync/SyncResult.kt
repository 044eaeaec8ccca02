package sync

/**
 * Outcome of sending purchases to the subscriptions backend for verification.
 */
sealed class SyncResult {
    /** Accepted; [token] is the user token the backend returned, if any. */
    data class Success(val token: String?) : SyncResult()

    /** Refused, with the backend's message and the reason. */
    data class Failure(val message: String?, val reason: FailureReason) : SyncResult()
}
