/*
 * Holds a log tag plus info and SDK log switches, both off by default.
 */
package app.analytics2

data class LogsConfig(
    val logTag: String = "FastEasyAnalytics",
    val infoLogsEnable: Boolean = false,
    val sdkLogsEnable: Boolean = false,
)
