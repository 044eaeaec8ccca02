/*
 * Runs one effect against a batching reducer. The start hook is called with true and its changes
 * are flushed, then the run step follows. A failure goes to the error hook, or becomes an AppError
 * for the page if unhandled. Finally the start hook gets false and everything queued is flushed.
 */
package app.state4

import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.AppError
import kotlinx.coroutines.CoroutineScope
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class EffectHandlerCoroutine<S : UiState, E : UiEvent>(
    private val `$context`: ViewModelHelper<S, E, *>,
    private val `$reducer`: ReducerBase<S, E>,
    private val `$onStart`: (suspend (ReducerBase<S, E>, Boolean) -> Unit)?,
    private val `$onRun`: suspend (ReducerBase<S, E>, CoroutineScope) -> Unit,
    private val `$onError`: (suspend (ReducerBase<S, E>, Exception) -> Boolean)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val batch = BatchingReducer(
            `$context`,
            `$reducer`.event,
            `$context`.realState
        )
        try {
            `$onStart`?.invoke(batch, true)
            // Publishes the start hook's changes before the run begins.
            batch.flushPending()
            try {
                `$onRun`(batch, scope)
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so it is neither reported nor shown as an error.
                throw e
            } catch (e: Exception) {
                // A true result from onError means the error was handled, and both paths report it
                // to Crashlytics.
                if (`$onError`?.invoke(batch, e) == true) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Unhandled failures are mapped to an error type and passed to the page
                    val error: AppError = when (e) {
                        is SocketTimeoutException -> AppError.NetworkError
                        is UnknownHostException -> AppError.NetworkError
                        else -> AppError.ServerError(e)
                    }
                    with(`$context`) { batch.handleError(error) }
                }
            } finally {
                `$onStart`?.invoke(batch, false)
            }
        } finally {
            // Runs even when cancellation propagates, so queued changes still reach the state.
            batch.flushPending()
        }
    }
}
