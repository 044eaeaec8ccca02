/*
 * Coroutine body that sends the ScreenLoaded event to the read-mode fragment's view model,
 * reporting that its screen has loaded.
 */
package app.insights

import app.insights.readmode.InsightsReadModeEvent
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeFragment

class InsightsReadModeSendEventCoroutine(
    val fragment: InsightsReadModeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.viewModel.sendEvent(InsightsReadModeEvent.ScreenLoaded)
    }
}
