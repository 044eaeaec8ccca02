package updates

/**
 * What happened to an update prompt; AppUpdateViewModel saves SHOWN once it asks for one.
 */
enum class AppUpdateStatus {
    SHOWN,
}
