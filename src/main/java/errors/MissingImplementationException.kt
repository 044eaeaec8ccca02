package errors

/**
 * Thrown where a subclass left out an override the base needs (a paged list's placeholder binding).
 */
class MissingImplementationException(message: String, val code: Int) : IllegalStateException(message)
