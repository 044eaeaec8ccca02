/*
 * Describes the app build and device; appVersion and source fall back to fixed defaults.
 */
package app.meal3

data class DeviceAppBuildInfo(
    val appVersion: String = "1.58.0",
    val osVersion: String,
    val model: String,
    val localeTag: String,
    val source: String = "app-android"
)
