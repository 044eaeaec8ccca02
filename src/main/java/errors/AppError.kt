package errors

import java.io.IOException

/**
 * An error of a request as the screens see it: no connection, or a failure the server reported.
 */
sealed class AppError(val throwable: Throwable?) {

    /**
     * The request could not reach the server.
     */
    object NetworkError : AppError(null)

    class ServerError(override val cause: Throwable) : AppError(cause)

    open val cause: Throwable? get() = throwable
}

/**
 * An I/O failure means the server was not reached; anything else is a server error.
 */
fun Throwable.toAppError(): AppError =
    if (this is IOException) AppError.NetworkError else AppError.ServerError(this)
