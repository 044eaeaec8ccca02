package app.ui7

import kotlinx.coroutines.CoroutineScope

// Emits a back-navigation action to the controller's WebView.
class BackNavigationJob(private val owner: WebViewController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With no collector the action is dropped. Otherwise emit suspends until it is collected.
        owner.navigationEvents.emit(WebViewCommand.BACK)
    }
}
