/*
 * Relays app update types from a shared queue to the screen as effects. Construction sends Init,
 * and Init starts collecting fastingAppUpdateManager.queue, wrapping each value as
 * OnUpdateTypeChanged so it comes back through handleEvent. Each such intent emits a
 * HandleAppUpdateType effect and then records the update as SHOWN in statusStorage.
 */
package tech.torravel.fastingapp.ui.base.app_update

import analytics.AnalyticsTracker
import app.tracking.EventTracker
import appupdatestate.AppUpdateIntent
import appupdatestate.AppUpdateState
import app.fasting.state.FastingStateBase
import app.fasting.state.HandleAppUpdateType
import app.core2.NetworkChecker
import javax.inject.Inject
import app.state4.EventLogger
import app.state4.ReducerBase
import updates.AppUpdateStatus
import app.ui.compose2.BaseNetworkViewModel

class AppUpdateViewModel @Inject constructor(
    private val fastingAppUpdateManager: EventTracker,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<AppUpdateState, AppUpdateIntent, FastingStateBase>(
    internetConnectionManager,
    analyticsTracker,
    AppUpdateState(),
    logger = logger,
) {
    init {
        // Sent from init so that collecting the queue starts as soon as the view model is built.
        sendEvent(AppUpdateIntent.Init)
    }

    override fun ReducerBase<AppUpdateState, AppUpdateIntent>.handleEvent() {
        when (val intent = event) {
            AppUpdateIntent.Init -> collectIntents(
                { AppUpdateIntent.OnUpdateTypeChanged(it) },
                fastingAppUpdateManager.queue,
            )
            is AppUpdateIntent.OnUpdateTypeChanged -> {
                sendEffect(HandleAppUpdateType(intent.type), true)
                // Saved for every received type, so a repeated type writes SHOWN again after its
                // effect is sent.
                fastingAppUpdateManager.statusStorage.save(AppUpdateStatus.SHOWN)
            }
            else -> Unit
        }
    }
}
