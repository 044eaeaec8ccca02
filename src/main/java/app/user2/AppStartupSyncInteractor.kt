/*
 * Clears the local user state. The reminder sender is turned off first, on the IO dispatcher,
 * which can hold the caller for about 30 seconds. Then the local flow is cleared, the subscription
 * is logged out and notification cancellation is launched. After that, local NPS data is deleted,
 * the stored auth token is blanked, the user table is emptied and shortcuts are refreshed. The
 * steps run in order in the caller's coroutine, so an exception in one step skips every later
 * step.
 */
package app.user2

import app.account.SmClient
import app.notification.NotificationScheduler
import app.prefs2.CaloriesPreferences
import app.recipe.UserRepository
import app.reminders.PelvenoSenderDisabler
import app.shortcuts.AppShortcutManager
import app.zenleto.flow.ZenletoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.feedback.DeleteLocalNpsDataInteractor
import zenleto.FlowRepository

/**
 * Runs the local cleanup steps one after another and refreshes the app shortcuts at the end.
 */
class AppStartupSyncInteractor(
    private val deleteLocalNpsDataInteractor: DeleteLocalNpsDataInteractor,
    private val zenleto: FlowRepository,
    private val prefsManager: CaloriesPreferences,
    private val repository: UserRepository,
    private val notificationScheduler: NotificationScheduler,
    private val disablePelvenoRemindersInteractor: PelvenoSenderDisabler,
    private val subscriptionManagerClient: SmClient,
    private val shortcutController: AppShortcutManager,
) {
    // Up to 3 attempts, waiting 10 seconds after each failed one.
    private suspend fun disableRemindersLoop() {
        // A third failure still waits 10 seconds before returning, and the caller gets no sign
        // that every attempt failed.
        repeat(3) {
            if (disablePelvenoRemindersInteractor.disablePelvenoSender()) return
            delay(10_000L)
        }
    }

    suspend fun runStartupTasks() {
        // Only the retry loop moves to IO, and the remaining steps run on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            disableRemindersLoop()
        }
        (zenleto as ZenletoRepository).clearLocalFlow()
        subscriptionManagerClient.logoutSubscription()
        // Launched in the scheduler's own scope and not awaited, so cancellation may still be
        // running when the shortcuts refresh.
        notificationScheduler.scope.launch {
            notificationScheduler.cancelAll()
        }
        deleteLocalNpsDataInteractor.repository.deleteAll()
        prefsManager.authToken.value.set("")
        repository.database.userDao().deleteAll()
        shortcutController.refreshShortcuts()
    }
}
