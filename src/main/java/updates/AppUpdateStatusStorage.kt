package updates

/**
 * Holds the last status an update prompt reached.
 */
class AppUpdateStatusStorage {
    var status: AppUpdateStatus? = null

    fun save(status: AppUpdateStatus) {
        this.status = status
    }
}
