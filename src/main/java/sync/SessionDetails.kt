/*
 * Wraps a session id as a single string value.
 */
package sync

data class SessionDetails(
    val sessionId: String
)
