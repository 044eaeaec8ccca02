/*
 * Reads a force-update config from a remote flag and tracks whether an update is required,
 * optional or not needed; a missing config tracks nothing. A newer skippable version goes through
 * promptUpdate, which records it in the string prefs store so the optional event fires once per
 * version.
 */
package app.paging

import app.debug.flags.ForceUpdateConfigFlag
import app.meal3.AppUpdateType
import app.session.StringPrefsStore
import app.tracking.EventTracker
import tech.torravel.fastingapp.data.remote_config.model.ForceUpdateConfigEntity
import javax.inject.Inject

class ForceUpdateChecker @Inject constructor(
    private val fastingAppUpdateManager: EventTracker,
    private val lastAppUpdateShownVersionPropertyInteractor: StringPrefsStore,
) {

    suspend fun promptUpdate(version: String) {
        // Recording happens after tracking, so if track throws, the same version is tracked again
        // on the next call.
        if (lastAppUpdateShownVersionPropertyInteractor.read() == version) {
            return
        }
        fastingAppUpdateManager.track(AppUpdateType.OPTIONAL)
        lastAppUpdateShownVersionPropertyInteractor.write(version)
    }

    private fun isNewerVersion(version: String, current: String): Boolean {
        // Digits are read up to the first non-digit in each part, and empty parts count as 0, so
        // "2.0-beta" gives [2, 0].
        val a = version.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val b = current.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        // The shorter list is padded with 0: "1.58" equals "1.58.0" and gives false, while "1.60"
        // beats "1.58.0" at index 1.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    suspend fun checkForceUpdate() {
        (ForceUpdateConfigFlag.INSTANCE.readJson() as ForceUpdateConfigEntity?)?.let { configuration ->
            when {
                // Numeric part-by-part comparison against the installed version name
                isNewerVersion(configuration.appVersion, "1.58.0") -> {
                    if (configuration.isSkip) {
                        promptUpdate(version = configuration.appVersion)
                    } else {
                        fastingAppUpdateManager.track(AppUpdateType.REQUIRED)
                    }
                }

                else -> {
                    fastingAppUpdateManager.track(AppUpdateType.NONE)
                }
            }
        }
    }
}
