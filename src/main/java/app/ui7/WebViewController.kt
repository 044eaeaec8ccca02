/*
 * Routes back and reload commands to a WebView through navigationEvents. goBack launches a
 * BackNavigationJob on the held scope to emit BACK. awaitPageLoad runs on the main thread,
 * collects the flow and calls the matching WebView method.
 */
package app.ui7

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewController(coroutineScope: CoroutineScope) {
    val scope: CoroutineScope = coroutineScope
    // One-shot navigation actions for the current WebView.
    val navigationEvents = MutableSharedFlow<WebViewCommand>()
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val canGoBack: MutableState<Boolean> = mutableStateOf(false)

    val isLoading: Boolean
        get() = loadingState.value

    /**
     * The flow has no replay or buffer, so a command emitted while nothing collects here is
     * dropped. collect never completes, hence the return type Nothing; only cancellation ends it.
     */
    suspend fun awaitPageLoad(view: WebView): Nothing = withContext(Dispatchers.Main) {
        navigationEvents.collect { action ->
            when (action) {
                WebViewCommand.BACK -> view.goBack()
                WebViewCommand.RELOAD -> view.reload()
                else -> Unit
            }
        }
    }

    fun goBack() {
        scope.launch {
            BackNavigationJob(this@WebViewController).invoke(this)
        }
    }
}
