/*
 * Pairs an error type with a text description as a plain value.
 */
package app.analytics.events

data class Failure(val errorType: ErrorType, val description: String)
