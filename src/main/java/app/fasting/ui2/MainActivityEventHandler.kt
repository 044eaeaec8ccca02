/*
 * Turns values from the activity's flows into actions on MainActivity. The kind is fixed at
 * construction and selects the branch that every collected value takes. Those actions are fasting
 * commands sent to the QuasaBex service, state or save events for its view model, a review
 * request, popups routed through the popups manager, or a reminders sync job. Every branch reaches
 * its collaborators through the activity. Work that a branch launches in the service scope, or
 * enqueues, goes on after emit returns.
 */
package app.fasting.ui2

import app.fasting.FastingCommand
import app.fasting.ForceUpdateState
import app.fasting.OnFastingSaved
import app.fasting.OnFastingStateUpdated
import app.fasting.SetFastingStartTime
import app.fasting.StartFasting
import app.fasting.StopFasting
import app.fasting.StopIfNeeded
import app.message.MessageRoute
import app.reminder.NotificationPromptType
import kotlinx.coroutines.ensureActive
import app.download.Priority
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import review.ReviewCompleteListener
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.workers.SyncRemindersConfigToRemoteWorker
import androidx.navigation.NavOptions
import androidx.core.os.bundleOf
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import quasabex.saveStartTimeJob
import quasabex.startFastingJob
import quasabex.stopFastingJob

class MainActivityEventHandler(
    private val activity: MainActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This throws CancellationException once the collecting coroutine is cancelled, so a value
        // that arrives after cancellation runs no branch.
        coroutineContext.ensureActive()

        // Any kind other than 0 to 5 falls to the else branch, which shows the reminders
        // permission dialog.
        when (kind) {
            // Values that are not a FastingCommand, and commands not matched below, are ignored.
            // In each branch, a null result from getQuasaBex drops the command.
            0 -> if (value is FastingCommand) {
                if (value == ForceUpdateState.INSTANCE) {
                    val service = MainActivity.getQuasaBex(activity)
                    if (service != null) {
                        // trySend offers Unit without suspending the collector. An offer that
                        // cannot be delivered is not retried here.
                        service.resultFlow.trySend(Unit).isFailure
                    }
                } else if (value is SetFastingStartTime) {
                    val service = MainActivity.getQuasaBex(activity)
                    if (service != null) {
                        // The job is launched in the service's own scope rather than as a child of
                        // this collector. It therefore keeps running if collection stops, and emit
                        // returns without waiting for it.
                        service.scope.launch {
                            saveStartTimeJob(service, value.fastStartTime)
                        }
                    }
                } else if (value == StartFasting.INSTANCE) {
                    val service = MainActivity.getQuasaBex(activity)
                    if (service != null) {
                        service.scope.launch {
                            startFastingJob(service)
                        }
                    }
                } else if (value == StopFasting.INSTANCE) {
                    val service = MainActivity.getQuasaBex(activity)
                    if (service != null) {
                        service.scope.launch {
                            service.stopFastingJob(null)
                        }
                    }
                } else if (value == StopIfNeeded.INSTANCE) {
                    val service = MainActivity.getQuasaBex(activity)
                    // The service stops only when it has not been started (no fast in the foreground).
                    if (service != null && !service.started) {
                        service.stopSelf()
                    }
                }
            }

            1 -> {
                // Kind 1 expects a FastingState; kind 2 expects a String. QuasaBex's state is null
                // while no plan is selected (ObserveFastingState): then there is nothing to pass on.
                activity.quasaBexViewModel.sendEvent(
                    OnFastingStateUpdated(value as FastingState? ?: return)
                )
            }

            2 -> {
                // The cast fails on a null or non-String value, unlike kind 1, where a null value
                // leads to the return.
                activity.quasaBexViewModel.sendEvent(
                    OnFastingSaved(value as String)
                )
            }

            3 -> {
                val manager = activity.reviewManager
                // The value is ignored. The review flow request completes asynchronously, and
                // ReviewCompleteListener built with 2 handles its outcome.
                manager.requestReviewFlow().addOnCompleteListener(
                    ReviewCompleteListener(2, activity)
                )
            }

            4 -> {
                // The cast fails unless the value is a NotificationPromptType. The prompt reads it
                // under "arg_prompt_type".
                val promptType = value as NotificationPromptType
                // The MEDIUM-priority route goes to dispatchStrategy wrapped by withFallback,
                // which uses the activity's strategy components provider.
                activity.popupsManager.dispatchStrategy(
                    MessageRoute(
                        R.id.notification_prompt,
                        bundleOf(
                            "arg_prompt_type" to promptType
                        ),
                        NavOptions.Builder().apply {
                            setEnterAnim(R.anim.slide_in_up)
                            setExitAnim(R.anim.fade_out)
                            setPopEnterAnim(R.anim.fade_in)
                            setPopExitAnim(R.anim.slide_out_down)
                        }.build(),
                        Priority.MEDIUM
                    ).withFallback(activity.popupStrategyComponentsProvider)
                )
            }

            5 -> {
                // With REPLACE, a new event cancels any unfinished work under this unique name
                // before enqueuing, so repeated events leave a single sync queued.
                WorkManager.getInstance(activity).enqueueUniqueWork(
                    "sync_reminders_config_to_remote",
                    ExistingWorkPolicy.REPLACE,
                    SyncRemindersConfigToRemoteWorker.workRequest
                )
            }

            else -> {
                // The value is ignored. The dialog gets no arguments and no nav options, at LOW
                // priority.
                activity.popupsManager.dispatchStrategy(
                    MessageRoute(
                        R.id.reminders_permission_dialog,
                        null, null, Priority.LOW
                    ).withFallback(activity.popupStrategyComponentsProvider)
                )
            }
        }
    }
}
