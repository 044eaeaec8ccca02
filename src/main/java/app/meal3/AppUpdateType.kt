package app.meal3

/**
 * Which in-app update the app asks for; appUpdateType is the Play update type code the launcher
 * requests (0 flexible, 1 immediate). NONE asks for none and never reaches the launcher.
 */
enum class AppUpdateType(val appUpdateType: Int) {
    NONE(-1),
    OPTIONAL(0),
    REQUIRED(1),
}
