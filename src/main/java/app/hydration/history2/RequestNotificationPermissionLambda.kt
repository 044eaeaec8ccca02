package app.hydration.history2

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.hydration.history.HydrationHistoryFragment

/**
 * Passes a prompt-result bundle, which may be null, to the fragment's notification permission
 * handler, together with a kind-1 HydrationHistoryClickLambda that shows the denied dialog.
 */
class RequestNotificationPermissionLambda(
    private val fragment: HydrationHistoryFragment,
    private val bundle: Bundle?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.notificationPermissionHandler.handlePromptResult(
            bundle,
            HydrationHistoryClickLambda(fragment, 1),
        )
    }
}
