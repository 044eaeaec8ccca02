package errors

/**
 * A request the server refused, with the HTTP status code it answered.
 */
class ConflictException(val code: Int, message: String? = null) : Exception(message)
