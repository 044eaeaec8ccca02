package utils

import errors.AppError
import errors.ConflictException
import retrofit2.HttpException

/**
 * The HTTP status code behind a request's error (409 for a conflict), or 0 when the server gave none.
 */
fun AppError.getStatusCode(): Int = when (val cause = throwable) {
    is HttpException -> cause.code()
    is ConflictException -> cause.code
    else -> 0
}
