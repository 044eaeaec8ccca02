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

    /**
     * Tracks the optional prompt at most once per version: if the stored version equals this one
     * it returns early, otherwise it tracks and then stores the version.
     */
    suspend fun promptUpdate(version: String) {
        if (lastAppUpdateShownVersionPropertyInteractor.read() == version) {
            return
        }
        fastingAppUpdateManager.track(AppUpdateType.OPTIONAL)
        lastAppUpdateShownVersionPropertyInteractor.write(version)
    }

    suspend fun checkForceUpdate() {
        // A null config tracks nothing. With isSkip the prompt is optional and deduplicated;
        // otherwise REQUIRED is tracked on every call.
        (ForceUpdateConfigFlag.INSTANCE.readJson() as ForceUpdateConfigEntity?)?.let { configuration ->
            when {
                // Plain string comparison against the installed version name
                configuration.appVersion > "1.58.0" -> {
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
