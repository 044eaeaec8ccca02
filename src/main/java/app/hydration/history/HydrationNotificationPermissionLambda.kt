/*
 * Suspend lambda that forwards a permission prompt result bundle to the fragment's
 * notificationPermissionHandler. It supplies DailyHistoryLambda(fragment, 1) as the callback the
 * handler receives with that result.
 */
package app.hydration.history

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment

class HydrationNotificationPermissionLambda(
    private val fragment: HydrationDailyHistoryFragment,
    private val bundle: Bundle,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.notificationPermissionHandler
            .handlePromptResult(bundle, DailyHistoryLambda(fragment, 1))
    }
}
