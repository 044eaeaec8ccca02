/*
 * Suspends until the controller reports the current WebView's page load, and returns at once when
 * the state holds no WebView yet.
 */
package app.ui7

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class WebViewLoadCoroutine(
    private val controller: WebViewController,
    private val webViewState: MutableState<WebView?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val webView = webViewState.value ?: return
        controller.awaitPageLoad(webView)
    }
}
