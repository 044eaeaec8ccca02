/*
 * Builds debug menu hosts each time the referenced activity reaches at least CREATED. It pairs a
 * single language entry with a locale-switching command handler and wraps each entry in a host.
 */
package app.debug3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.activity.BaseActivity
import app.debug.DebugStatus
import app.debugtools.DebugMenuHost
import app.debugtools.DebugMenuViewModelFactory
import app.debugtools.LocaleSettings

class DebugActionsObserver(
    private val fragment: DebugMenuLifecycleObserver,
    private val activity: BaseActivity
) {

    suspend fun run() {
        // If the reference yields null, run returns without doing anything.
        fragment.activityRef.get()?.let { currentActivity ->
            currentActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                fragment.activity2
                // Handler kind 1 applies the chosen string as the app locale instead of passing it
                // to the command view.
                val languageConfig = mapOf(
                    "single" to LocaleSettings(DebugMenuLifecycleObserver.SUPPORTED_LANGUAGES,
                        DebugCommandHandler(fragment, 1)
                    )
                )
                languageConfig.mapValues { (_, config) ->
                    val menuViewModelFactory = DebugMenuViewModelFactory(
                        fragment.prefsManager
                    )
                    // Hosts are built only when the app is debuggable. Null entries are removed by
                    // filterValues, so the non-null assertion after it cannot fail.
                    if (DebugStatus.isDebuggable(activity)) {
                        DebugMenuHost(
                            activity = activity,
                            screenshotActionConfig = config,
                            viewModelFactory = menuViewModelFactory
                        )
                    } else null
                }.filterValues { it != null }.mapValues { it.value!! }
            }
        }
    }
}
