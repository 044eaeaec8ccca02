package app.state4

import errors.AppError
import app.errors.GenericError
import app.errors.NoConnectionError
import app.errors.TimeoutError
import app.logging.ErrorLog
import kotlinx.coroutines.CoroutineScope
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class EffectHandlerCoroutine(
    private val `$context`: PageState,
    private val `$reducer`: ReducerBase,
    private val `$onStart`: (suspend (ReducerBase, Boolean) -> Unit)?,
    private val `$onRun`: suspend (ReducerBase, CoroutineScope) -> Unit,
    private val `$onError`: (suspend (ReducerBase, Exception) -> Boolean)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Changes made during the effect reach the real state only when the batch is flushed.
        val batch = BatchingReducer(
            `$context`,
            `$reducer`.event,
            `$context`.realState
        )
        try {
            `$onStart`?.invoke(batch, true)
            // Flushes the onStart(true) changes before the effect runs.
            batch.flushPending()
            try {
                `$onRun`(batch, scope)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // When onError returns true, the failure is only logged and the page is not told.
                if (`$onError`?.invoke(batch, e) == true) {
                    ErrorLog.record(e)
                } else {
                    ErrorLog.record(e)
                    // Unhandled failures are mapped to an error type and passed to the page
                    val error: AppError = when (e) {
                        is SocketTimeoutException -> TimeoutError(e, 0)
                        is UnknownHostException -> NoConnectionError(e, 0)
                        else -> GenericError(e, 0)
                    }
                    `$context`.handleError(batch, error)
                }
            } finally {
                // onStart(false) runs whether the effect succeeds, fails or is cancelled.
                `$onStart`?.invoke(batch, false)
            }
        } finally {
            // Flushes even when onStart itself throws.
            batch.flushPending()
        }
    }
}
