package app.core

/**
 * Debug log line for a posted notification cancelled under its system id.
 */
class CancelNotificationLog(val systemId: Int) : () -> String {
    override fun invoke(): String = "Notification canceled. Id: $systemId"
}
