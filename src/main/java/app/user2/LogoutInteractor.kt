/*
 * Signs the user out by stopping the daily user sync work, logging out of subscriptions,
 * cancelling notifications and deleting cached images. It then stores the given token, clears
 * analytics, resets hydration and fasting data and refreshes app shortcuts. The steps run one
 * after another, so an exception in any step skips all later ones.
 */
package app.user2

import androidx.work.WorkManager
import app.account.SmClient
import app.analytics8.AnalyticsManager
import app.core2.ImageCache
import app.fasting.usecase.ResetAndInitializeUseCase
import app.hydration2.ClearHydrationDataInteractor
import app.notification.NotificationScheduler
import app.recipe.UserRepository
import app.shortcuts.AppShortcutManager

class LogoutInteractor(
    val repository: UserRepository,
    val analyticsManager: AnalyticsManager,
    val fileManager: ImageCache,
    val resetHydrationInteractor: ClearHydrationDataInteractor,
    val resetFastingInteractor: ResetAndInitializeUseCase,
    val notificationScheduler: NotificationScheduler,
    val subscriptionManagerClient: SmClient,
    val workManager: WorkManager,
    val shortcutController: AppShortcutManager,
) {
    suspend fun logout(token: String) {
        workManager.cancelUniqueWork("sync_daily_user")
        subscriptionManagerClient.logoutSubscription()
        notificationScheduler.cancelAll()
        ImageCache.deleteRecursively(fileManager.imagesDir)
        // The passed token replaces the stored one.
        repository.updateToken(token)
        analyticsManager.clear()
        resetHydrationInteractor.clearAll()
        resetFastingInteractor.invoke()
        // Runs last, so the shortcuts are rebuilt after all data has been reset.
        shortcutController.refreshShortcuts()
    }
}
