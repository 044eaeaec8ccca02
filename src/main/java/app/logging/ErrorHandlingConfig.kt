package app.logging

/**
 * Which logger messages reach the manager: errors and warnings each have their own switch.
 */
data class ErrorHandlingConfig(
    val isErrorLoggingEnabled: Boolean = true,
    val isWarningLoggingEnabled: Boolean = true,
)
